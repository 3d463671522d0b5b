// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.ui.core.cardscan;

public class CardScanActivity {
    public static Object f(CardScanActivity target) {
        throw new UnsupportedOperationException();
    }
}
