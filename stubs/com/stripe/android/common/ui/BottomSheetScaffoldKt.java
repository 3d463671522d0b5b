// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public class BottomSheetScaffoldKt {
    public static Object a(Function2 topBar, Function2 content, Modifier modifier, ScrollState scrollState, int changed, int defaults, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object b(androidx.compose.foundation.ScrollState target) {
        throw new UnsupportedOperationException();
    }
}
