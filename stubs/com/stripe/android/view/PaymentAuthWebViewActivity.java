// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.view;

import androidx.activity.OnBackPressedCallback;

public class PaymentAuthWebViewActivity {
    public static Object h(PaymentAuthWebViewActivity activity, OnBackPressedCallback callback) {
        throw new UnsupportedOperationException();
    }
}
