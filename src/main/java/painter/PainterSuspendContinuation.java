package painter;

import continuations.Continuation;

import coroutines.ContinuationImpl;

import request.LoadRequest;

/**
 * Keeps the request, the last result and the label of a suspended load call across suspensions.
 */
public final class PainterSuspendContinuation extends ContinuationImpl {
    public LoadRequest request;

    public Object result;

    public int label;

    public final PainterOwner owner;

    public PainterSuspendContinuation(PainterOwner painterOwner, Continuation continuation) {
        super(continuation);
        this.owner = painterOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Every resume sets the sign bit of label and re-enters load with this continuation rather
        // than a new one.
        this.label |= 0x80000000;
        return this.owner.load(null, null, this);
    }
}
