// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class ElementsBottomSheetLayoutKt {
    public static Object a(StripeBottomSheetState state, Modifier modifier, Function0 onDismissed, Function2 content, int changed, int defaults, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
}
