// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.cards;

public class DefaultCardAccountRangeRepositoryFactory {
    public static Object b(DefaultCardAccountRangeRepositoryFactory target) {
        throw new UnsupportedOperationException();
    }
}
