// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.core.networking;

public class DefaultStripeNetworkClient {
    public static Object a(DefaultStripeNetworkClient client, StripeRequest request, java.io.File file) {
        throw new UnsupportedOperationException();
    }
}
