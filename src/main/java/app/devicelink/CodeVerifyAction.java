/*
 * Checks that the entered code is exactly four characters long. On failure it writes a localized
 * prompt into errorState. Otherwise it marks verifiedState true, clears the error and launches
 * verifyBindCoroutine in GlobalScope. All eight values are fixed at construction and handed
 * unchanged to that coroutine, which also receives the loading, attempts and success states that
 * are not touched here.
 */
package app.devicelink;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import app.locale.LocaleConfig;

import androidx.compose.runtime.MutableState;


public final class CodeVerifyAction implements Function0<Object> {
    public final LocaleConfig resources;
    public final MutableState codeState;
    public final MutableState errorState;
    public final MutableState verifiedState;
    public final Function3 onVerify;
    public final MutableState loadingState;
    public final MutableState attemptsState;
    public final MutableState successState;

    public CodeVerifyAction(LocaleConfig resources, MutableState codeState, MutableState errorState, MutableState verifiedState, Function3 onVerify, MutableState loadingState, MutableState attemptsState, MutableState successState) {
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
        LocaleConfig strings = resources;
        MutableState code = codeState;
        MutableState error = errorState;
        // Length counts characters: "12" fails and "12ab" passes. A null code value throws
        // NullPointerException here.
        if (((String) code.getValue()).length() != 4) {
            // The English variant is the second of the five arguments to localized; the other
            // states are left unchanged on this path.
            error.setValue(strings.localized("\u8bf7\u8f93\u51654\u4f4d\u9a8c\u8bc1\u7801", "Please enter 4-digit code", "4\u6841\u306e\u30b3\u30fc\u30c9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044", "4\uc790\ub9ac \ucf54\ub4dc\ub97c \uc785\ub825\ud558\uc138\uc694", "\u8acb\u8f38\u51654\u4f4d\u9a57\u8b49\u78bc"));
        } else {
            MutableState verified = verifiedState;
            // Written before launch, so the flag is already true when the coroutine starts.
            verified.setValue(Boolean.TRUE);
            error.setValue(null);
            // The Job from launch is discarded; nothing here waits for or cancels the
            // verification.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VerifyBindCoroutineKt.verifyBindCoroutine(onVerify, loadingState, code, strings, verified, attemptsState, error, successState, continuation));
        }
        // Both branches return Unit, so a caller sees the outcome only through the states.
        return Unit.INSTANCE;
    }
}
