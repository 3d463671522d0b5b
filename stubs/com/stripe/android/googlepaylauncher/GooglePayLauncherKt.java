// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.googlepaylauncher;

import android.content.Context;

public class GooglePayLauncherKt {
    public static Object a(Context context, GooglePayLauncher.Config config, GooglePayEnvironment environment) {
        throw new UnsupportedOperationException();
    }
}
