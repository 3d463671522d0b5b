/*
 * Continuation for ScopeCallback.verifyBind. On resume, it stores the value, sets label's top bit
 * and re-enters verifyBind with two null arguments and itself. A suspension marker passes through
 * as is; any other outcome is wrapped by ResultBox.box.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public final ScopeCallback owner;
    public int label;

    public LoadContinuation(ScopeCallback scopeCallback, Continuation continuation) {
        super(continuation);
        this.owner = scopeCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The two nulls are passed on every resume; only this continuation carries state back into
        // verifyBind.
        Object outcome = this.owner.verifyBind(null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return ResultBox.box(outcome);
    }
}
