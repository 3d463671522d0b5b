// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android;

public class StripePaymentController {
    public static Object a(StripePaymentController controller, com.stripe.android.view.AuthActivityStarterHost host) {
        throw new UnsupportedOperationException();
    }
}
