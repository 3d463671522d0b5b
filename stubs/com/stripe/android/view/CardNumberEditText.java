// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.view;

public class CardNumberEditText {
    public static Object h(CardNumberEditText target) {
        throw new UnsupportedOperationException();
    }
}
