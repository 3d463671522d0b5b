// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.uicore.elements;

import androidx.compose.runtime.Composer;

public class SectionUIKt {
    public static Object e(String text, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object d(Object... args) {
        throw new UnsupportedOperationException();
    }
}
