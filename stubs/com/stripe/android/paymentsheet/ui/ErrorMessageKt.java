// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.ui;

public class ErrorMessageKt {
    public static Object b(Object... args) {
        throw new UnsupportedOperationException();
    }
}
