// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.verticalmode;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.CustomerStateHolder;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import com.stripe.android.paymentsheet.state.WalletsState;

public class DefaultPaymentMethodVerticalLayoutInteractor {
    public static Object d(DefaultPaymentMethodVerticalLayoutInteractor interactor, WalletsState state) {
        throw new UnsupportedOperationException();
    }
    public static final class Companion {
    public static Object e(com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel p0, com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata p1, com.stripe.android.paymentsheet.CustomerStateHolder p2, com.stripe.android.paymentsheet.verticalmode.BankFormInteractor p3, String p4) { throw new UnsupportedOperationException(); }
    public static Object a(BaseSheetViewModel viewModel, PaymentMethodMetadata metadata, CustomerStateHolder holder) {
            throw new UnsupportedOperationException();
        }
}
}
