// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.stripe.android.model.CardBrand;

public class UpdatePaymentMethodUIKt {
    public static Object p(CardBrand brand, Modifier modifier, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object q(UpdatePaymentMethodInteractor interactor, Modifier modifier, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object w(String text, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object l(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object m(Object... args) {
        throw new UnsupportedOperationException();
    }
}
