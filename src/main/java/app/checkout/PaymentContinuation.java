package app.checkout;

public final class PaymentContinuation extends H7.c_2 {
    public Object result;
    public ScopeCallback stepOwner;
    public final ScopeCallback owner;
    public int label;

    public PaymentContinuation(ScopeCallback scopeCallback, F7.d_2 continuation) {
        super(continuation);
        this.owner = scopeCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit of label is set first. The result of handlePayment, suspension marker
        // included, is returned as is, without wrapping.
        return ScopeCallback.handlePayment(this.owner, this);
    }
}
