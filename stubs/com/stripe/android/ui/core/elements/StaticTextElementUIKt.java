// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.ui.core.elements;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public class StaticTextElementUIKt {
    public static Object a(StaticTextElement element, Modifier modifier, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
}
