// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.link.ui;

public class FullScreenContentKt {
    public static Object b(h8.c_2 state, P.I1_2 sheetState, X.J_2 scope) {
        throw new UnsupportedOperationException();
    }
}
