// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.link.ui.wallet;

import androidx.compose.runtime.Composer;
import com.stripe.android.core.strings.ResolvableString;
import kotlin.jvm.functions.Function0;

public class WalletScreenKt {
    public static Object l(kotlin.jvm.functions.Function1 p0, kotlin.jvm.functions.Function0 p1, kotlin.jvm.functions.Function1 p2, kotlin.jvm.functions.Function1 p3, com.stripe.android.model.ConsumerPaymentDetails.PaymentDetails p4) { throw new UnsupportedOperationException(); }
    public static Object c(ResolvableString text, Function0 onClick, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object f(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object j(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object p(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object t(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object v(Object... args) {
        throw new UnsupportedOperationException();
    }
}
