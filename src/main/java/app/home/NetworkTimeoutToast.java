package app.home;

import android.content.Context;
import android.widget.Toast;

import app.checkout.ScopeCallback;

import app.translate.LanguageSettings;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

/**
 * Shows a long toast saying the Stripe payment page failed to open because of a network timeout,
 * in the current language. It completes without suspending.
 */
public final class NetworkTimeoutToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScopeCallback owner;
    public final LanguageSettings strings;
    public final Context context;

    public NetworkTimeoutToast(ScopeCallback scopeCallback, LanguageSettings languageSettings, Context context, Continuation continuation) {
        super(2, continuation);
        this.owner = scopeCallback;
        this.strings = languageSettings;
        this.context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance reuses the same owner, strings and context. The scope in obj is not
        // kept.
        LanguageSettings languageSettings = this.strings;
        Context context = this.context;
        return new NetworkTimeoutToast(this.owner, languageSettings, context, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkTimeoutToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed into resume is rethrown before any toast is built.
        ResultKt.throwOnFailure(obj);
        // Throws NullPointerException when owner is null, before the toast appears. Otherwise
        // owner is not used. Toast.show needs a thread with a Looper.
        this.owner.getClass();
        // Message variants: simplified Chinese, English, Japanese, Korean, traditional Chinese.
        Toast.makeText(this.context, this.strings.toLocaleConfig().localized("\u817e\u8baf\u4e91\u7f51\u7edc\u8d85\u65f6\uff0c\u5f39\u51faStripe\u652f\u4ed8\u9875\u9762\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u5173\u95edVPN\u540e\u91cd\u8bd5", "Network timeout. Failed to open Stripe payment page. Please check your network or disable VPN and try again", "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u3002Stripe\u6c7a\u6e08\u30da\u30fc\u30b8\u306e\u8868\u793a\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u3092\u78ba\u8a8d\u3059\u308b\u304bVPN\u3092\u7121\u52b9\u306b\u3057\u3066\u518d\u8a66\u884c\u3057\u3066\u304f\u3060\u3055\u3044", "\ub124\ud2b8\uc6cc\ud06c \uc2dc\uac04 \ucd08\uacfc. Stripe \uacb0\uc81c \ud398\uc774\uc9c0 \uc5f4\uae30 \uc2e4\ud328. \ub124\ud2b8\uc6cc\ud06c\ub97c \ud655\uc778\ud558\uac70\ub098 VPN\uc744 \ub044\uace0 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc138\uc694", "\u9a30\u8a0a\u96f2\u7db2\u7d61\u8d85\u6642\uff0c\u5f48\u51faStripe\u652f\u4ed8\u9801\u9762\u5931\u6557\uff0c\u8acb\u6aa2\u67e5\u7db2\u7d61\u6216\u95dc\u9589VPN\u5f8c\u91cd\u8a66"), Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
