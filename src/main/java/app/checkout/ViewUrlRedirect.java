/*
 * Coroutine body that opens a plain URL string in another app. When run, it wraps the URL in an
 * ACTION_VIEW intent, starts it from the given Activity and completes with Unit without ever
 * suspending.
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

public final class ViewUrlRedirect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final String url;

    public ViewUrlRedirect(Activity activity, String url, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own copy bound to the new continuation, with the same activity and
        // URL; the first argument is ignored.
        return new ViewUrlRedirect(this.activity, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ViewUrlRedirect) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the intent is built.
        ResultKt.throwOnFailure(obj);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
        // Android throws ActivityNotFoundException if nothing handles the URI; it is not caught
        // here.
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
