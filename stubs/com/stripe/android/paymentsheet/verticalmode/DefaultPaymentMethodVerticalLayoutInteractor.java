// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.verticalmode;

import com.stripe.android.paymentsheet.state.WalletsState;

public class DefaultPaymentMethodVerticalLayoutInteractor {
    public static Object d(DefaultPaymentMethodVerticalLayoutInteractor interactor, WalletsState state) {
        throw new UnsupportedOperationException();
    }
}
