// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.paymentsheet.viewmodels;

public class BaseSheetViewModel {
    public static Object f(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object d(BaseSheetViewModel target) {
        throw new UnsupportedOperationException();
    }
}
