/*
 * Records the result of an operation reported only as a boolean. busyState is set false, then
 * success sets doneState true, while failure writes DeviceLinkStrings.requestFailed(resources)
 * into errorState and sets forceUnlinkState true. create copies all six captured values into a new
 * instance for the given continuation. invoke runs it straight away with Unit, and the body never
 * suspends.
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

public final class MarkDoneCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The only input that decides which states change; resources is read only on the failure path.
     */
    public final boolean success;
    public final LocaleConfig resources;
    public final MutableState busyState;
    public final MutableState doneState;
    public final MutableState errorState;
    /**
     * Only ever set to true, and only when success is false.
     */
    public final MutableState forceUnlinkState;

    public MarkDoneCoroutine(boolean success, LocaleConfig resources, MutableState busyState, MutableState doneState, MutableState errorState, MutableState forceUnlinkState, Continuation completion) {
        super(2, completion);
        this.success = success;
        this.resources = resources;
        this.busyState = busyState;
        this.doneState = doneState;
        this.errorState = errorState;
        this.forceUnlinkState = forceUnlinkState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState error = errorState;
        return new MarkDoneCoroutine(success, resources, busyState, doneState, error, forceUnlinkState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation; the scope is otherwise unused.
        MarkDoneCoroutine markDoneCoroutine = (MarkDoneCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        markDoneCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // busyState is passed false on both outcomes, before either flag is set.
        busyState.setValue(Boolean.FALSE);
        // Success sets only doneState. Failure writes DeviceLinkStrings.requestFailed(resources) into errorState and sets
        // forceUnlinkState.
        if (success) {
            Boolean flag = Boolean.TRUE;
            // doneState is written only with true; this class never resets doneState or
            // forceUnlinkState to false.
            doneState.setValue(flag);
        } else {
            // Example: success false leaves doneState as it was, sets errorState to the
            // requestFailed text and sets forceUnlinkState true.
            String text = DeviceLinkStrings.requestFailed(resources);
            errorState.setValue(text);
            Boolean flag = Boolean.TRUE;
            forceUnlinkState.setValue(flag);
        }
        return Unit.INSTANCE;
    }
}
