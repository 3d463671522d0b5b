package app.devicelink;

import X.c0_2;

import c8.B_2;

public final class CodeSendCoroutine extends H7.i_2 implements Q7.d_2 {
    public final String email;

    public final c0_2 emailState;

    public final c0_2 codeState;

    public final c0_2 errorState;

    public CodeSendCoroutine(String str, c0_2 emailState, c0_2 codeState, c0_2 errorState, F7.d_2 continuation) {
        super(2, continuation);
        this.email = str;
        this.emailState = emailState;
        this.codeState = codeState;
        this.errorState = errorState;
    }

    @Override
    public final F7.d_2 create(Object obj, F7.d_2 continuation) {
        c0_2 code = codeState;
        c0_2 error = errorState;
        return new CodeSendCoroutine(email, emailState, code, error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body immediately on a fresh copy; the result is always unit.
        CodeSendCoroutine codeSendCoroutine = (CodeSendCoroutine) create((B_2) obj, (F7.d_2) obj2);
        B7.A_2 unit = B7.A_2.a;
        codeSendCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G7.a_2 coroutineSuspended = G7.a_2.COROUTINE_SUSPENDED;
        I5.c_2.V(obj);
        // emailState is passed false whichever branch follows.
        C8.d_2.o(emailState, false);
        String str = email;
        // A null string sets codeState to Integer 1. Any non-null string, empty included, goes to
        // errorState and leaves codeState unchanged.
        if (str == null) {
            Integer num = 1;
            codeState.setValue(num);
        } else {
            errorState.setValue(str);
        }
        return B7.A_2.a;
    }
}
