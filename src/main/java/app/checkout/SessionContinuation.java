/*
 * Continuation for ScopeCallback.perform. On resume, it stores the value, sets label's top bit and
 * re-enters perform with a null first argument and itself. A suspension marker is returned as is;
 * other outcomes are wrapped by ResultBox.box.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public Object result;
    public final ScopeCallback owner;
    public int label;

    public SessionContinuation(ScopeCallback scopeCallback, Continuation continuation) {
        super(continuation);
        this.owner = scopeCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // A null argument is passed here; this continuation is what carries the saved state back
        // into perform.
        Object outcome = this.owner.perform(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return ResultBox.box(outcome);
    }
}
