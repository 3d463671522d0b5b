/*
 * Coroutine body that opens a checkout session's URL. It is created with an Activity and a
 * CheckoutSessionResponse; when run, it builds an ACTION_VIEW intent for the response's URL,
 * starts it from that activity and completes with Unit without suspending.
 */
package app.checkout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cymedex.kiro.data.subscription.CheckoutSessionResponse;

public final class CheckoutRedirect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final CheckoutSessionResponse response;

    public CheckoutRedirect(Activity activity, CheckoutSessionResponse checkoutSessionResponse, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.response = checkoutSessionResponse;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh copy bound to the new continuation, carrying the same activity and
        // response, so each launch has its own state; the first argument is ignored.
        return new CheckoutRedirect(this.activity, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CheckoutRedirect) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure, so no intent is started in that case.
        ResultKt.throwOnFailure(obj);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.response.getUrl()));
        // If no installed app can handle the URI, Android throws ActivityNotFoundException here
        // and it propagates out of the coroutine.
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
