// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

public class USBankAccountFormKt {
    public static Object f(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object h(Object... args) {
        throw new UnsupportedOperationException();
    }
}
