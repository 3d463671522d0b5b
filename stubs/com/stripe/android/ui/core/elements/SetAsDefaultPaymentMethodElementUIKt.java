// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.ui.core.elements;

import androidx.compose.runtime.State;

public class SetAsDefaultPaymentMethodElementUIKt {
    public static Object b(SetAsDefaultPaymentMethodController controller, State checked, boolean value) {
        throw new UnsupportedOperationException();
    }
}
