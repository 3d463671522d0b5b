/*
 * Continuation for SubscriptionApi.createPortalSession. On resume, it records the value, sets
 * label's top bit and calls createPortalSession with a null first argument and itself. It returns
 * that call's result directly, without boxing.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public final SubscriptionApi owner;
    public int label;

    public RetryContinuation(SubscriptionApi subscriptionApi, Continuation continuation) {
        super(continuation);
        this.owner = subscriptionApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createPortalSession(null, this);
    }
}
