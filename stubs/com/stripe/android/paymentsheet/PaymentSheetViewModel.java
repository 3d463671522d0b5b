// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.paymentsheet;

public class PaymentSheetViewModel {
    public static Object h(com.stripe.android.paymentsheet.analytics.EventReporter p0, com.stripe.android.paymentsheet.PaymentSheetViewModel p1) { throw new UnsupportedOperationException(); }
}
