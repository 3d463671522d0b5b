// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.googlepaylauncher;

public class GooglePayLauncher {
    public interface ResultCallback {
    }

    public static final class Result {
    }

    public static Object a(ResultCallback callback, Result result) {
        throw new UnsupportedOperationException();
    }
}
