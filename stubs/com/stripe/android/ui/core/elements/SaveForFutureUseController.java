// Stand-in for a type of the Stripe Android SDK, named only by library bodies of merged classes;
// compile-only.
package com.stripe.android.ui.core.elements;

public class SaveForFutureUseController {
    public static Object a(Object... args) {
        throw new UnsupportedOperationException();
    }
}
