// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.paymentsheet.verticalmode;

public class DefaultPaymentMethodVerticalLayoutInteractor {
    public static final class Companion {
        public static Object e(com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel p0, com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata p1, com.stripe.android.paymentsheet.CustomerStateHolder p2, com.stripe.android.paymentsheet.verticalmode.BankFormInteractor p3, String p4) { throw new UnsupportedOperationException(); }
    }
}
