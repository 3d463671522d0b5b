// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public class e {
    public e(Function0 first, Function0 second, MutableState state) {
        throw new UnsupportedOperationException();
    }
}
