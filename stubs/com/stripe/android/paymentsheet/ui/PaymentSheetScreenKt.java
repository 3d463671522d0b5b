// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.ui;

public class PaymentSheetScreenKt {
    public static Object c(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object d(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object f(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object j(Object... args) {
        throw new UnsupportedOperationException();
    }
}
