// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.link.ui.verification;

public class VerificationViewModel {
    public static Object b(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object c(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object d(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object e(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object f(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object g(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object h(Object... args) {
        throw new UnsupportedOperationException();
    }
}
