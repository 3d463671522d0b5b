// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.ui.core.elements;

public class H4TextKt {
    public static Object a(Object... args) {
        throw new UnsupportedOperationException();
    }
}
