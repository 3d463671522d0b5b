// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.uicore.image;

public class DrawablePainter {
    public static Object a(DrawablePainter target) {
        throw new UnsupportedOperationException();
    }
}
