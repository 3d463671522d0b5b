// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.payments.bankaccount.di;

public class CollectBankAccountModule {
    public static Object a(com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract.Args target) {
        throw new UnsupportedOperationException();
    }
}
