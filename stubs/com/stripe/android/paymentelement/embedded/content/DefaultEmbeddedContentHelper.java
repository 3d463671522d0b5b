// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.paymentelement.embedded.content;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

public class DefaultEmbeddedContentHelper {
    public static Object e(com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper p0, com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata p1) { throw new UnsupportedOperationException(); }
    public static Object f(DefaultEmbeddedContentHelper helper, PaymentMethodMetadata metadata, String code) {
        throw new UnsupportedOperationException();
    }
    public static Object d(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object l(DefaultEmbeddedContentHelper target) {
        throw new UnsupportedOperationException();
    }
}
