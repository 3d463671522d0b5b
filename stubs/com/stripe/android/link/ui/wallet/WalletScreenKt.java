// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.link.ui.wallet;

public class WalletScreenKt {
    public static Object f(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object j(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object p(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object t(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object v(Object... args) {
        throw new UnsupportedOperationException();
    }
}
