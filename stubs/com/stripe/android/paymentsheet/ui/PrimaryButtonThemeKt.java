// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public class PrimaryButtonThemeKt {
    public static Object a(PrimaryButtonColors colors, PrimaryButtonShape shape, PrimaryButtonTypography typography, Function2 content, int changed, int defaults, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
}
