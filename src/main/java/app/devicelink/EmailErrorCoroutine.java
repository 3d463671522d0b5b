package app.devicelink;

import app.ime.LocationRequestConfig;

import X.c0_2;

import c8.B_2;

public final class EmailErrorCoroutine extends H7.i_2 implements Q7.d_2 {
    public final Exception error;
    public final LocationRequestConfig resources;
    public final c0_2 errorState;
    public final c0_2 messageState;

    public EmailErrorCoroutine(Exception exc, LocationRequestConfig locationRequestConfig, c0_2 errorState, c0_2 messageState, F7.d_2 continuation) {
        super(2, continuation);
        this.error = exc;
        this.resources = locationRequestConfig;
        this.errorState = errorState;
        this.messageState = messageState;
    }

    @Override
    public final F7.d_2 create(Object obj, F7.d_2 continuation) {
        c0_2 state = errorState;
        return new EmailErrorCoroutine(error, resources, state, messageState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EmailErrorCoroutine emailErrorCoroutine = (EmailErrorCoroutine) create((B_2) obj, (F7.d_2) obj2);
        B7.A_2 unit = B7.A_2.a;
        emailErrorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G7.a_2 coroutineSuspended = G7.a_2.COROUTINE_SUSPENDED;
        I5.c_2.V(obj);
        // errorState is passed false before the message is written, on every run.
        C8.d_2.o(errorState, false);
        String message = error.getMessage();
        // Only a null message falls back to resources.P(). An empty message is kept and shows as
        // empty.
        String text = message == null ? resources.P() : message;
        messageState.setValue(text);
        return B7.A_2.a;
    }
}
