// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.ui.core.elements;

public class DefaultCardNumberController {
    public static Object d(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object i(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object j(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object n(Object... args) {
        throw new UnsupportedOperationException();
    }
}
