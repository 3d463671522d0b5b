// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.ui;

import androidx.compose.runtime.Composer;

public class PrimaryButtonKt {
    public static Object a(String label, Integer icon, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
}
