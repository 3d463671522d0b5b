/*
 * Writes the outcome of a failed call into Compose state. errorState becomes false, and
 * messageState receives the exception's message, or DeviceLinkStrings.requestFailed(resources)
 * when the message is null. create rebuilds the coroutine with the same captured values and a new
 * continuation. invoke runs the rebuilt instance's invokeSuspend immediately with Unit, and that
 * body never suspends.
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

public final class FailureMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be non-null; getMessage is called on it unconditionally.
     */
    public final Exception error;

    public final LocaleConfig resources;
    /**
     * Gets the Boolean false, while the message text goes to messageState.
     */
    public final MutableState errorState;
    public final MutableState messageState;

    public FailureMessageCoroutine(Exception error, LocaleConfig resources, MutableState errorState, MutableState messageState, Continuation continuation) {
        super(2, continuation);
        this.error = error;
        this.resources = resources;
        this.errorState = errorState;
        this.messageState = messageState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState state = errorState;
        return new FailureMessageCoroutine(error, resources, state, messageState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the arguments are not a CoroutineScope and a
        // Continuation.
        FailureMessageCoroutine failureMessageCoroutine = (FailureMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        failureMessageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Set first. Example: an exception built with no message leaves errorState false and
        // messageState holding DeviceLinkStrings.requestFailed(resources).
        errorState.setValue(Boolean.FALSE);
        String message = error.getMessage();
        // Only a null message falls back to DeviceLinkStrings.requestFailed(resources). An empty one is shown empty.
        String text = (message == null) ? DeviceLinkStrings.requestFailed(resources) : message;
        messageState.setValue(text);
        return Unit.INSTANCE;
    }
}
