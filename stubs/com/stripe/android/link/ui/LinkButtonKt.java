// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.link.ui;

import androidx.compose.runtime.Composer;

public class LinkButtonKt {
    public static Object c(String text, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object i(Object... args) {
        throw new UnsupportedOperationException();
    }
}
