// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.cards;

public class DefaultCardAccountRangeStore {
    public static Object a(DefaultCardAccountRangeStore target) {
        throw new UnsupportedOperationException();
    }
}
