// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.payments.bankaccount.navigation;

public class CollectBankAccountContract {
    public static class Args {
    }
}
