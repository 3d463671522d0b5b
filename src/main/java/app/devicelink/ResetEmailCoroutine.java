package app.devicelink;

import app.ime.LocationRequestConfig;

import X.c0_2;

import c8.B_2;

public final class ResetEmailCoroutine extends H7.i_2 implements Q7.d_2 {
    public final boolean clearEmail;
    public final LocationRequestConfig resources;
    public final c0_2 emailState;
    public final c0_2 codeState;
    public final c0_2 errorState;
    public final c0_2 loadingState;

    public ResetEmailCoroutine(boolean clearEmail, LocationRequestConfig resources, c0_2 emailState, c0_2 codeState, c0_2 errorState, c0_2 loadingState, F7.d_2 continuation) {
        super(2, continuation);
        this.clearEmail = clearEmail;
        this.resources = resources;
        this.emailState = emailState;
        this.codeState = codeState;
        this.errorState = errorState;
        this.loadingState = loadingState;
    }

    @Override
    public final F7.d_2 create(Object obj, F7.d_2 continuation) {
        c0_2 error = errorState;
        return new ResetEmailCoroutine(clearEmail, resources, emailState, codeState, error, loadingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh copy and always returns unit, discarding what
        // invokeSuspend returns.
        ResetEmailCoroutine resetEmailCoroutine = (ResetEmailCoroutine) create((B_2) obj, (F7.d_2) obj2);
        B7.A_2 unit = B7.A_2.a;
        resetEmailCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G7.a_2 coroutineSuspended = G7.a_2.COROUTINE_SUSPENDED;
        I5.c_2.V(obj);
        // emailState is passed false on both paths.
        C8.d_2.o(emailState, false);
        String str = null;
        // With clearEmail, codeState becomes Integer 0 and errorState an empty string. Otherwise
        // those two are left as they were.
        if (clearEmail) {
            Integer num = 0;
            codeState.setValue(num);
            errorState.setValue("");
        } else {
            str = resources.P();
        }
        // Holds a String here: null after clearing, otherwise resources.P(). Readers must accept
        // null.
        loadingState.setValue(str);
        return B7.A_2.a;
    }
}
