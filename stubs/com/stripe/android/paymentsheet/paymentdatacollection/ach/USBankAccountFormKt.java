// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public class USBankAccountFormKt {
    public static Object e(com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments p0, com.stripe.android.paymentsheet.paymentdatacollection.FormArguments p1) { throw new UnsupportedOperationException(); }
    public static Object g(Function0 action, MutableState state) {
        throw new UnsupportedOperationException();
    }
    public static Object f(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object h(Object... args) {
        throw new UnsupportedOperationException();
    }
}
