/*
 * Continuation for ScopeCallback.refresh that stores the resume value, sets label's top bit and
 * re-enters refresh with itself. It returns the suspension marker unchanged and wraps any other
 * result with ResultBox.box.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public final ScopeCallback owner;
    public int label;

    public RefreshContinuation(ScopeCallback scopeCallback, Continuation continuation) {
        super(continuation);
        this.owner = scopeCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added; the lower bits of label are kept as they were.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.refresh(this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return ResultBox.box(outcome);
    }
}
