/*
 * Turns an exception into visible error state. errorState is set to false first, then messageState
 * gets the exception's message, or DeviceLinkStrings.requestFailed(resources) when the message is
 * null. create copies the captured exception, resources and states into a new instance for the
 * given continuation. invoke runs that copy's invokeSuspend directly with Unit and returns Unit;
 * nothing suspends.
 */
package app.devicelink;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.locale.LocaleConfig;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class ErrorMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be non-null, because invokeSuspend calls getMessage on it with no check.
     */
    public final Exception error;

    public final LocaleConfig resources;

    /**
     * Holds a Boolean flag, not the message text.
     */
    public final MutableState errorState;

    public final MutableState messageState;

    public ErrorMessageCoroutine(Exception error, LocaleConfig resources, MutableState errorState, MutableState messageState, Continuation continuation) {
        super(2, continuation);
        this.error = error;
        this.resources = resources;
        this.errorState = errorState;
        this.messageState = messageState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState state = errorState;
        return new ErrorMessageCoroutine(error, resources, state, messageState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to CoroutineScope only to satisfy the signature; create ignores it.
        ErrorMessageCoroutine errorMessageCoroutine = (ErrorMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        errorMessageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Cleared before the message is written. Example: new IllegalStateException("busy") ends
        // with errorState false and messageState "busy".
        errorState.setValue(Boolean.FALSE);
        String message = error.getMessage();
        String text = message;
        // Only null triggers the fallback to DeviceLinkStrings.requestFailed(resources). An empty message is written as is.
        if (message == null) {
            text = DeviceLinkStrings.requestFailed(resources);
        }
        messageState.setValue(text);
        return Unit.INSTANCE;
    }
}
