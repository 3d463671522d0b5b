// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.googlepaylauncher;

import android.content.Context;

public class GooglePayPaymentMethodLauncher {
    public static final class Config {
    }

    public static Object a(Context context, Config config, GooglePayEnvironment environment) {
        throw new UnsupportedOperationException();
    }
}
