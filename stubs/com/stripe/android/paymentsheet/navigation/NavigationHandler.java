// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.paymentsheet.navigation;

public class NavigationHandler<T> {
    public static Object c(com.stripe.android.paymentsheet.navigation.NavigationHandler p0, Object p1) { throw new UnsupportedOperationException(); }
    public static Object d(NavigationHandler target) {
        throw new UnsupportedOperationException();
    }
}
