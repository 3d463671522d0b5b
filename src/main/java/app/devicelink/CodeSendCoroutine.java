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
    public final String email;

    public final MutableState emailState;

    public final MutableState codeState;

    public final MutableState errorState;

    public CodeSendCoroutine(String str, MutableState emailState, MutableState codeState, MutableState errorState, Continuation continuation) {
        super(2, continuation);
        this.email = str;
        this.emailState = emailState;
        this.codeState = codeState;
        this.errorState = errorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState code = codeState;
        MutableState error = errorState;
        return new CodeSendCoroutine(email, emailState, code, error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body immediately on a fresh copy; the result is always unit.
        CodeSendCoroutine codeSendCoroutine = (CodeSendCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        codeSendCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // emailState is passed false whichever branch follows.
        emailState.setValue(Boolean.FALSE);
        String str = email;
        // A null string sets codeState to Integer 1. Any non-null string, empty included, goes to
        // errorState and leaves codeState unchanged.
        if (str == null) {
            Integer num = 1;
            codeState.setValue(num);
        } else {
            errorState.setValue(str);
        }
        return Unit.INSTANCE;
    }
}
