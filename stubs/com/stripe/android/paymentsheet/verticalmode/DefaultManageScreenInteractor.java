// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.verticalmode;

import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;

public class DefaultManageScreenInteractor {
    public static final class Companion {
        public static Object c(SavedPaymentMethodMutator mutator, DisplayableSavedPaymentMethod method) {
            throw new UnsupportedOperationException();
        }
    }
}
