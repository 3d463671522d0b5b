// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public class USBankAccountFormKt {
    public static Object g(Function0 action, MutableState state) {
        throw new UnsupportedOperationException();
    }
}
