// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.link.ui.wallet;

public class WalletScreenKt {
    public static Object l(kotlin.jvm.functions.Function1 p0, kotlin.jvm.functions.Function0 p1, kotlin.jvm.functions.Function1 p2, kotlin.jvm.functions.Function1 p3, com.stripe.android.model.ConsumerPaymentDetails.PaymentDetails p4) { throw new UnsupportedOperationException(); }
}
