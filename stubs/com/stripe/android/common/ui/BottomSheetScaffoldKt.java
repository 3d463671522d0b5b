// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.common.ui;

public class BottomSheetScaffoldKt {
    public static Object b(androidx.compose.foundation.ScrollState target) {
        throw new UnsupportedOperationException();
    }
}
