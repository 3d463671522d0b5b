// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.view;

public class CardWidgetViewModel {
    public static final class Factory {
        public static Object b(Factory target) {
            throw new UnsupportedOperationException();
        }
    }
}
