/*
 * Applies the result of an unlink request to the form. busyState is set false, then on success
 * stepState is reset to 0 and codeState to an empty string. errorState is written on both paths:
 * null on success, DeviceLinkStrings.requestFailed(resources) on failure. create copies the
 * captured values into a new instance for the given continuation. invoke runs that instance's
 * invokeSuspend immediately with Unit, and the body never suspends.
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

public final class ResetEmailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch. resources is read only when this is false.
     */
    public final boolean unlinked;
    public final LocaleConfig resources;
    public final MutableState busyState;
    public final MutableState stepState;
    /**
     * Receives an empty string on success, so any entered code is gone after the reset.
     */
    public final MutableState codeState;
    public final MutableState errorState;

    public ResetEmailCoroutine(boolean unlinked, LocaleConfig resources, MutableState busyState, MutableState stepState, MutableState codeState, MutableState errorState, Continuation continuation) {
        super(2, continuation);
        this.unlinked = unlinked;
        this.resources = resources;
        this.busyState = busyState;
        this.stepState = stepState;
        this.codeState = codeState;
        this.errorState = errorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the continuation is new.
        return new ResetEmailCoroutine(unlinked, resources, busyState, stepState, codeState, errorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a CoroutineScope and a Continuation, and the result of invokeSuspend
        // is dropped in favour of Unit.
        ResetEmailCoroutine resetEmailCoroutine = (ResetEmailCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetEmailCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // busyState is passed false on both paths.
        busyState.setValue(Boolean.FALSE);
        // Starts as null so that the success path clears any earlier error when errorState is
        // written below.
        String message = null;
        // Once unlinked, stepState becomes Integer 0 and codeState an empty string. Otherwise
        // those two are left as they were.
        if (unlinked) {
            stepState.setValue(0);
            codeState.setValue("");
        } else {
            // Example: unlinked false keeps stepState and codeState as they were, and errorState
            // ends with the requestFailed text.
            message = DeviceLinkStrings.requestFailed(resources);
        }
        // Holds a String here: null after clearing, otherwise DeviceLinkStrings.requestFailed(resources). Readers must accept
        // null.
        errorState.setValue(message);
        return Unit.INSTANCE;
    }
}
