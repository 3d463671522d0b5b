/*
 * Continuation for PainterOwner.load. invokeSuspend records the resumed result, sets the sign bit
 * of label to mark a resumption, and calls load again with null arguments and itself. This leaves
 * request, result and label to carry state between calls.
 */
package painter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import coil.request.ImageRequest;

public final class PainterSuspendContinuation extends ContinuationImpl {
    public ImageRequest request;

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
        this.label |= 0x80000000;
        return this.owner.load(null, null, this);
    }
}
