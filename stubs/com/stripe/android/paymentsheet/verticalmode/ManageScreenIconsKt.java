// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.verticalmode;

import androidx.compose.runtime.Composer;

public class ManageScreenIconsKt {
    public static Object b(String text, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
}
