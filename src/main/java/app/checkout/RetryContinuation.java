package app.checkout;

public final class RetryContinuation extends H7.c_2 {
    public Object result;
    public final SubscriptionApi owner;
    public int label;

    public RetryContinuation(SubscriptionApi subscriptionApi, F7.d_2 continuation) {
        super(continuation);
        this.owner = subscriptionApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // retry gets null as its first argument, and its result, suspension marker included, is
        // returned unwrapped.
        return this.owner.retry(null, this);
    }
}
