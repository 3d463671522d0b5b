// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.common.ui;

public class PaymentElementComposeKt {
    public static Object a(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object b(Object... args) {
        throw new UnsupportedOperationException();
    }
}
