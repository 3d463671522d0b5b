/*
 * Applies the result of a send step to the form state in one pass. busyState is always cleared
 * first, then either stepState advances or message is shown through errorState. create copies the
 * four captured values into a fresh instance bound to the given continuation. invoke builds that
 * instance and runs its invokeSuspend at once with Unit, and invokeSuspend completes without ever
 * suspending.
 */
package app.devicelink;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class CodeSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in invokeSuspend: null means the step advances, any other value is the
     * text the user sees.
     */
    public final String message;

    public final MutableState busyState;

    public final MutableState stepState;

    public final MutableState errorState;

    public CodeSendCoroutine(String message, MutableState busyState, MutableState stepState, MutableState errorState, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.busyState = busyState;
        this.stepState = stepState;
        this.errorState = errorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CodeSendCoroutine(message, busyState, stepState, errorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw
        // ClassCastException.
        CodeSendCoroutine codeSendCoroutine = (CodeSendCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        codeSendCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj is a failed Result; the Unit passed by invoke always passes through.
        ResultKt.throwOnFailure(obj);
        // busyState is passed false whichever branch follows.
        busyState.setValue(Boolean.FALSE);
        // A null message sets stepState to Integer 1. Any non-null message, empty included, goes to
        // errorState and leaves stepState unchanged.
        if (message == null) {
            stepState.setValue(1);
        } else {
            errorState.setValue(message);
        }
        return Unit.INSTANCE;
    }
}
