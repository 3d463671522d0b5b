package app.devicelink;

import app.ime.LocationRequestConfig;

import X.c0_2;

import c8.B_2;

/**
 * Same steps as EmailErrorCoroutine and FailureMessageCoroutine. A change to the fallback text
 * belongs in all three.
 */
public final class ErrorMessageCoroutine extends H7.i_2 implements Q7.d_2 {
    public final Exception error;

    public final LocationRequestConfig resources;

    public final c0_2 errorState;

    public final c0_2 messageState;

    public ErrorMessageCoroutine(Exception exc, LocationRequestConfig locationRequestConfig, c0_2 errorState, c0_2 messageState, F7.d_2 continuation) {
        super(2, continuation);
        this.error = exc;
        this.resources = locationRequestConfig;
        this.errorState = errorState;
        this.messageState = messageState;
    }

    @Override
    public final F7.d_2 create(Object obj, F7.d_2 continuation) {
        c0_2 state = errorState;
        return new ErrorMessageCoroutine(error, resources, state, messageState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ErrorMessageCoroutine errorMessageCoroutine = (ErrorMessageCoroutine) create((B_2) obj, (F7.d_2) obj2);
        B7.A_2 unit = B7.A_2.a;
        errorMessageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G7.a_2 coroutineSuspended = G7.a_2.COROUTINE_SUSPENDED;
        I5.c_2.V(obj);
        // errorState is passed false before the message is set.
        C8.d_2.o(errorState, false);
        String message = error.getMessage();
        String text = message;
        // Only null triggers the fallback to resources.P(). An empty message is written as is.
        if (message == null) {
            text = resources.P();
        }
        messageState.setValue(text);
        return B7.A_2.a;
    }
}
