// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.googlepaylauncher;

public class DefaultGooglePayRepository {
    public static Object a(DefaultGooglePayRepository target) {
        throw new UnsupportedOperationException();
    }
}
