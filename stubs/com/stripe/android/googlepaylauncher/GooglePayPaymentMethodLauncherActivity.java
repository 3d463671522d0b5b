// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.googlepaylauncher;

public class GooglePayPaymentMethodLauncherActivity {
    public static Object h(GooglePayPaymentMethodLauncherActivity activity, Q5.a_2 result) {
        throw new UnsupportedOperationException();
    }
}
