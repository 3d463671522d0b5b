// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.payments.core.authentication.threeds2;

import com.stripe.android.stripe3ds2.transaction.ChallengeResult;

import com.stripe.android.payments.PaymentFlowResult;

public class Stripe3ds2TransactionActivity {
    public static Object g(Stripe3ds2TransactionActivity activity, PaymentFlowResult.Unvalidated result) {
        throw new UnsupportedOperationException();
    }
    public static Object i(Stripe3ds2TransactionActivity activity, B1.e_2 launcher, ChallengeResult result) {
        throw new UnsupportedOperationException();
    }
}
