/*
 * Continuation for ScopeCallback.refresh. On resume, it stores the value, sets label's top bit and
 * re-enters refresh with itself. Whatever refresh returns, including the suspension marker, is
 * returned unboxed.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuation extends ContinuationImpl {
    public Object result;
    public ScopeCallback stepOwner;
    public final ScopeCallback owner;
    public int label;

    public PaymentContinuation(ScopeCallback scopeCallback, Continuation continuation) {
        super(continuation);
        this.owner = scopeCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Unlike RefreshContinuation, the result is not passed through ResultBox.box.
        return this.owner.refresh(this);
    }
}
