// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.link;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public class LinkScreenContentKt {
    public static Object b(LinkActivityViewModel viewModel, Function0 onBack, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
}
