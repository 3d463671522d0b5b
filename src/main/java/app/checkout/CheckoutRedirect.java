package app.checkout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cymedex.kiro.data.subscription.CheckoutSessionResponse;

/**
 * Opens the checkout URL from the session response in an external view activity. The body never
 * suspends.
 */
public final class CheckoutRedirect extends H7.i_2 implements Q7.d_2 {
    public final Activity activity;
    public final CheckoutSessionResponse response;

    public CheckoutRedirect(Activity activity, CheckoutSessionResponse checkoutSessionResponse, F7.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.response = checkoutSessionResponse;
    }

    @Override
    public final F7.d_2 create(Object obj, F7.d_2 continuation) {
        return new CheckoutRedirect(this.activity, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CheckoutRedirect) create(obj, (F7.d_2) continuation)).invokeSuspend(B7.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G7.a_2 suspended = G7.a_2.COROUTINE_SUSPENDED;
        I5.c_2.V(obj);
        // response must be non-null. startActivity throws ActivityNotFoundException when no app
        // can handle the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.response.url));
        this.activity.startActivity(intent);
        return B7.A_2.a;
    }
}
