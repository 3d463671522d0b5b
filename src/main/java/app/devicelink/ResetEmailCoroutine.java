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
    public final boolean clearEmail;
    public final LocaleConfig resources;
    public final MutableState emailState;
    public final MutableState codeState;
    public final MutableState errorState;
    public final MutableState loadingState;

    public ResetEmailCoroutine(boolean clearEmail, LocaleConfig resources, MutableState emailState, MutableState codeState, MutableState errorState, MutableState loadingState, Continuation continuation) {
        super(2, continuation);
        this.clearEmail = clearEmail;
        this.resources = resources;
        this.emailState = emailState;
        this.codeState = codeState;
        this.errorState = errorState;
        this.loadingState = loadingState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState error = errorState;
        return new ResetEmailCoroutine(clearEmail, resources, emailState, codeState, error, loadingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh copy and always returns unit, discarding what
        // invokeSuspend returns.
        ResetEmailCoroutine resetEmailCoroutine = (ResetEmailCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetEmailCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // emailState is passed false on both paths.
        emailState.setValue(Boolean.FALSE);
        String str = null;
        // With clearEmail, codeState becomes Integer 0 and errorState an empty string. Otherwise
        // those two are left as they were.
        if (clearEmail) {
            Integer num = 0;
            codeState.setValue(num);
            errorState.setValue("");
        } else {
            str = DeviceLinkStrings.requestFailed(resources);
        }
        // Holds a String here: null after clearing, otherwise DeviceLinkStrings.requestFailed(resources). Readers must accept
        // null.
        loadingState.setValue(str);
        return Unit.INSTANCE;
    }
}
