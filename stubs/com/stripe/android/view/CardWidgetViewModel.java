package com.stripe.android.view;

// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
public final class CardWidgetViewModel {
    public static final class Factory {
    /** R8 lambda body of the factory's provider */
        public static Object a(Factory factory) {
            throw new UnsupportedOperationException();
        }
    public static Object b(Factory target) {
            throw new UnsupportedOperationException();
        }
}
}
