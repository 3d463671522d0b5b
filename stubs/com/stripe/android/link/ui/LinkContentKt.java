// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.link.ui;

public class LinkContentKt {
    public static Object a(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object c(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object g(Object... args) {
        throw new UnsupportedOperationException();
    }
}
