// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.core.networking;

public class DefaultStripeNetworkClient {
    public static Object b(com.stripe.android.core.networking.DefaultStripeNetworkClient p0, com.stripe.android.core.networking.StripeRequest p1) { throw new UnsupportedOperationException(); }
    public static Object a(DefaultStripeNetworkClient client, StripeRequest request, java.io.File file) {
        throw new UnsupportedOperationException();
    }
}
