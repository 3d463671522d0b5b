// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.uicore;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public class StripeThemeKt {
    public static Object g(StripeColors colors, StripeShapes shapes, StripeTypography typography, Function2 content, int changed, int defaults, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object c(Object... args) {
        throw new UnsupportedOperationException();
    }
}
