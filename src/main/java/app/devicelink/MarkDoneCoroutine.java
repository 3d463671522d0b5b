package app.devicelink;

import app.ime.LocationRequestConfig;

import X.c0_2;

import c8.B_2;

public final class MarkDoneCoroutine extends H7.i_2 implements Q7.d_2 {
    public final boolean success;
    public final LocationRequestConfig resources;
    public final c0_2 loadingState;
    public final c0_2 doneState;
    public final c0_2 emailState;
    public final c0_2 flagState;

    public MarkDoneCoroutine(boolean success, LocationRequestConfig resources, c0_2 loadingState, c0_2 doneState, c0_2 emailState, c0_2 flagState, F7.d_2 completion) {
        super(2, completion);
        this.success = success;
        this.resources = resources;
        this.loadingState = loadingState;
        this.doneState = doneState;
        this.emailState = emailState;
        this.flagState = flagState;
    }

    @Override
    public final F7.d_2 create(Object obj, F7.d_2 continuation) {
        c0_2 email = emailState;
        return new MarkDoneCoroutine(success, resources, loadingState, doneState, email, flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MarkDoneCoroutine markDoneCoroutine = (MarkDoneCoroutine) create((B_2) obj, (F7.d_2) obj2);
        B7.A_2 unit = B7.A_2.a;
        markDoneCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G7.a_2 coroutineSuspended = G7.a_2.COROUTINE_SUSPENDED;
        I5.c_2.V(obj);
        // loadingState is passed false on both outcomes, before either flag is set.
        C8.d_2.o(loadingState, false);
        // Success sets only doneState. Failure writes resources.P() into emailState and sets
        // flagState.
        if (success) {
            Boolean flag = Boolean.TRUE;
            // Neither path sets a state back to false, so a flag left from an earlier run stays
            // TRUE.
            doneState.setValue(flag);
        } else {
            String text = resources.P();
            emailState.setValue(text);
            Boolean flag = Boolean.TRUE;
            flagState.setValue(flag);
        }
        return B7.A_2.a;
    }
}
