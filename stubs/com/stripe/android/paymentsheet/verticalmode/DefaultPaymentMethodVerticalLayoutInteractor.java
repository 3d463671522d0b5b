// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.verticalmode;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.CustomerStateHolder;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

public class DefaultPaymentMethodVerticalLayoutInteractor {
    public static final class Companion {
        public static Object a(BaseSheetViewModel viewModel, PaymentMethodMetadata metadata, CustomerStateHolder holder) {
            throw new UnsupportedOperationException();
        }
    }
}
