// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.ui;

public class SavedPaymentMethodTabLayoutUIKt {
    public static Object g(Object... args) {
        throw new UnsupportedOperationException();
    }
}
