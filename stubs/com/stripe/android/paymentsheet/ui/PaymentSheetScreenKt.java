// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.paymentsheet.model.MandateText;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

public class PaymentSheetScreenKt {
    public static Object g(BaseSheetViewModel viewModel, PaymentSheetFlowType type, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object k(ColumnScope scope, WalletsProcessingState state, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object l(ColumnScope scope, PaymentSheetScreen screen, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object n(BaseSheetViewModel viewModel, ResolvableString header, WalletsState walletsState, WalletsProcessingState processing, ResolvableString error, PaymentSheetScreen screen, MandateText mandate, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object b(BaseSheetViewModel viewModel, PaymentSheetFlowType type, Modifier modifier, ScrollState scrollState, int changed, int defaults, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object c(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object d(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object f(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object j(Object... args) {
        throw new UnsupportedOperationException();
    }
}
