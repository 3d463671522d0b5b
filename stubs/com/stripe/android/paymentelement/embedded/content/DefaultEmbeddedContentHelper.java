// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentelement.embedded.content;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

public class DefaultEmbeddedContentHelper {
    public static Object f(DefaultEmbeddedContentHelper helper, PaymentMethodMetadata metadata, String code) {
        throw new UnsupportedOperationException();
    }
}
