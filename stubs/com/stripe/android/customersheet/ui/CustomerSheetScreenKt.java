// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.customersheet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.stripe.android.customersheet.CustomerSheetViewState;
import kotlin.jvm.functions.Function1;

public class CustomerSheetScreenKt {
    public static Object l(CustomerSheetViewState.SelectPaymentMethod state, Function1 onAction, Function1 paymentMethodNameProvider, Modifier modifier, int changed, int defaults, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object a(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object b(Object... args) {
        throw new UnsupportedOperationException();
    }
}
