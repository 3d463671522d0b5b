// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.navigation;

import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcCompletionState;
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;

public class PaymentSheetScreen {
    public static final class CvcRecollection {
        public static Object a(CvcRecollection screen, CvcCompletionState state) {
            throw new UnsupportedOperationException();
        }
    }
    public static final class ManageSavedPaymentMethods {
        public static Object a(ManageSavedPaymentMethods screen, ManageScreenInteractor.State state) {
            throw new UnsupportedOperationException();
        }
    }
    public static final class SelectSavedPaymentMethods {
    public static Object a(SelectSavedPaymentMethods screen, SelectSavedPaymentMethodsInteractor.State state) {
            throw new UnsupportedOperationException();
        }
    public static class CvcRecollectionState {
        }
    public static Object b(SelectSavedPaymentMethods target) {
            throw new UnsupportedOperationException();
        }
}
}
