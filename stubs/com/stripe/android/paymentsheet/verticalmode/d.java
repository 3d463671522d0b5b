// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.verticalmode;

import androidx.compose.runtime.State;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;

public class d {
    public d(State state, ManageScreenInteractor interactor, DisplayableSavedPaymentMethod method) {
        throw new UnsupportedOperationException();
    }
}
