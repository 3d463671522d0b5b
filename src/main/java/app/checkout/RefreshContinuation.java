package app.checkout;

public final class RefreshContinuation extends H7.c_2 {
    public Object result;
    public final ScopeCallback owner;
    public int label;

    public RefreshContinuation(ScopeCallback scopeCallback, F7.d_2 continuation) {
        super(continuation);
        this.owner = scopeCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The suspension marker is passed up unwrapped. Any other result of refresh is wrapped in
        // B7.m_2.
        Object outcome = this.owner.refresh(this);
        if (outcome == G7.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new B7.m_2(outcome);
    }
}
