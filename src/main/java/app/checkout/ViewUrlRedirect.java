package app.checkout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens url in an external view activity. The body never suspends.
 */
public final class ViewUrlRedirect extends H7.i_2 implements Q7.d_2 {
    public final Activity activity;
    public final String url;

    public ViewUrlRedirect(Activity activity, String str, F7.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.url = str;
    }

    @Override
    public final F7.d_2 create(Object obj, F7.d_2 continuation) {
        return new ViewUrlRedirect(this.activity, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ViewUrlRedirect) create(obj, (F7.d_2) continuation)).invokeSuspend(B7.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G7.a_2 suspended = G7.a_2.COROUTINE_SUSPENDED;
        I5.c_2.V(obj);
        // startActivity throws ActivityNotFoundException when no installed app can handle the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
        this.activity.startActivity(intent);
        return B7.A_2.a;
    }
}
