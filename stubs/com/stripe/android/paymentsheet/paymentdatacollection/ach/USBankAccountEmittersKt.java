// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

import androidx.compose.runtime.Composer;

public class USBankAccountEmittersKt {
    public static Object a(USBankAccountFormViewModel viewModel, USBankAccountFormArguments arguments, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
}
