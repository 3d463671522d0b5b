// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.navigation;

public class PaymentSheetScreen {
    public static final class SelectSavedPaymentMethods {
        public static Object b(SelectSavedPaymentMethods target) {
            throw new UnsupportedOperationException();
        }
    }
}
