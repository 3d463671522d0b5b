// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.verticalmode;

public class NewPaymentMethodRowButtonKt {
    public static Object c(DisplayablePaymentMethod target) {
        throw new UnsupportedOperationException();
    }
}
