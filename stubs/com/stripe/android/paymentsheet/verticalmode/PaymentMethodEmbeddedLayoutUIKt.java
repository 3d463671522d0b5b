// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.verticalmode;

public class PaymentMethodEmbeddedLayoutUIKt {
    public static Object c(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object d(Object... args) {
        throw new UnsupportedOperationException();
    }
}
