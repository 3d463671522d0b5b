// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.ui.core;

public class StripeCardScanProxy {
    public static final class Companion {
        public static Object b(androidx.fragment.app.Fragment p0, kotlin.jvm.functions.Function1 p1) { throw new UnsupportedOperationException(); }
    }
}
