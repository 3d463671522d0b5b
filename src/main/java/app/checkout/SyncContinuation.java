package app.checkout;

public final class SyncContinuation extends H7.c_2 {
    public Object result;
    public final ScopeCallback owner;
    public int label;

    public SyncContinuation(ScopeCallback scopeCallback, F7.d_2 continuation) {
        super(continuation);
        this.owner = scopeCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // sync is re-entered with null for both leading arguments. Suspension passes up unwrapped,
        // and other outcomes are wrapped in B7.m_2.
        Object outcome = this.owner.sync(null, null, this);
        if (outcome == G7.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new B7.m_2(outcome);
    }
}
