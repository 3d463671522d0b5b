// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.payments.core.authentication.threeds2;

public class Stripe3DS2NextActionHandler {
    public static Object a(Stripe3DS2NextActionHandler handler, com.stripe.android.view.AuthActivityStarterHost host) {
        throw new UnsupportedOperationException();
    }
}
