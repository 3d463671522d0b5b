// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.link.ui.wallet;

import androidx.compose.runtime.Composer;
import com.stripe.android.core.strings.ResolvableString;
import kotlin.jvm.functions.Function0;

public class WalletScreenKt {
    public static Object c(ResolvableString text, Function0 onClick, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
}
