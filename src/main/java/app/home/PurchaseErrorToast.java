package app.home;

import android.content.Context;
import android.widget.Toast;

import app.checkout.ScopeCallback;

import app.translate.LanguageSettings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shows a long toast saying the purchase could not be started, in the current language, when the
 * purchase threw instead of returning a failure. It completes without suspending, like
 * NetworkTimeoutToast.
 */
public final class PurchaseErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScopeCallback owner;
    public final LanguageSettings strings;
    public final Context context;

    public PurchaseErrorToast(ScopeCallback scopeCallback, LanguageSettings languageSettings, Context context, Continuation continuation) {
        super(2, continuation);
        this.owner = scopeCallback;
        this.strings = languageSettings;
        this.context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseErrorToast(this.owner, this.strings, this.context, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseErrorToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Message variants: simplified Chinese, English, Japanese, Korean, traditional Chinese.
        Toast.makeText(this.context, this.strings.toLocaleConfig().localized("\u8d2d\u4e70\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", "Purchase failed. Please try again later", "\u8cfc\u5165\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\u5f8c\u3067\u3082\u3046\u4e00\u5ea6\u304a\u8a66\u3057\u304f\u3060\u3055\u3044", "\uad6c\ub9e4\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \ub098\uc911\uc5d0 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc138\uc694", "\u8cfc\u8cb7\u5931\u6557\uff0c\u8acb\u7a0d\u5f8c\u91cd\u8a66"), Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
