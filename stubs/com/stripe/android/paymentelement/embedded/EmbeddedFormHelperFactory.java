// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentelement.embedded;

public class EmbeddedFormHelperFactory {
    public static Object a(EmbeddedFormHelperFactory target) {
        throw new UnsupportedOperationException();
    }
}
