package app.checkout;

public final class SessionContinuation extends H7.c_2 {
    public Object result;
    public final ScopeCallback owner;
    public int label;

    /**
     * Resumes createSession with this object as its continuation.
     */
    public SessionContinuation(ScopeCallback scopeCallback, F7.d_2 continuation) {
        super(continuation);
        this.owner = scopeCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entering createSession, and its first argument is
        // passed as null.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.createSession(null, this);
        // The suspension marker is passed up unwrapped. Any other outcome is wrapped in B7.m_2.
        if (outcome == G7.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new B7.m_2(outcome);
    }
}
