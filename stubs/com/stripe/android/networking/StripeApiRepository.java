// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.networking;

public class StripeApiRepository {
    public static Object D(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object G(Object... args) {
        throw new UnsupportedOperationException();
    }
}
