// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentelement;

public class EmbeddedPaymentElement {
    public static Object a(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static final class PaymentOptionDisplayData {
        public static Object a(PaymentOptionDisplayData target) {
            throw new UnsupportedOperationException();
        }
    }
}
