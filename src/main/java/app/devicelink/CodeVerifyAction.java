package app.devicelink;

import app.ime.LocationRequestConfig;

import X.c0_2;

import c8.D_2;
import c8.Y_2;

public final class CodeVerifyAction implements Q7.a_2 {
    public final LocationRequestConfig resources;
    public final c0_2 codeState;
    public final c0_2 errorState;
    public final c0_2 verifiedState;
    public final Q7.e_2 onVerify;
    public final c0_2 loadingState;
    public final c0_2 attemptsState;
    public final c0_2 successState;

    public CodeVerifyAction(LocationRequestConfig resources, c0_2 codeState, c0_2 errorState, c0_2 verifiedState, Q7.e_2 onVerify, c0_2 loadingState, c0_2 attemptsState, c0_2 successState) {
        this.resources = resources;
        this.codeState = codeState;
        this.errorState = errorState;
        this.verifiedState = verifiedState;
        this.onVerify = onVerify;
        this.loadingState = loadingState;
        this.attemptsState = attemptsState;
        this.successState = successState;
    }

    @Override
    public final Object invoke() {
        LocationRequestConfig locationRequestConfig = resources;
        c0_2 code = codeState;
        c0_2 error = errorState;
        // Only the length is checked: exactly 4 characters, digits or not. An empty value fails
        // here, and a null value would throw on length().
        if (((String) code.getValue()).length() != 4) {
            error.setValue(locationRequestConfig.a0("\u8bf7\u8f93\u51654\u4f4d\u9a8c\u8bc1\u7801", "Please enter 4-digit code", "4\u6841\u306e\u30b3\u30fc\u30c9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044", "4\uc790\ub9ac \ucf54\ub4dc\ub97c \uc785\ub825\ud558\uc138\uc694", "\u8acb\u8f38\u51654\u4f4d\u9a57\u8b49\u78bc"));
        } else {
            c0_2 verified = verifiedState;
            // verifiedState is set and the old error cleared before the launch, so an earlier
            // message is gone while the coroutine runs.
            C8.d_2.o(verified, true);
            error.setValue(null);
            // The coroutine gets the same verifiedState, errorState and codeState instances that
            // are checked above.
            D_2.w(Y_2.a, null, null, new VerifyBindCoroutine(onVerify, loadingState, code, locationRequestConfig, verified, attemptsState, error, successState, null), 3);
        }
        return B7.A_2.a;
    }
}
