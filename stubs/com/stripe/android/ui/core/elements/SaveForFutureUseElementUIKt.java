// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.ui.core.elements;

import androidx.compose.runtime.State;

public class SaveForFutureUseElementUIKt {
    public static Object b(SaveForFutureUseController controller, State checked, boolean value) {
        throw new UnsupportedOperationException();
    }
}
