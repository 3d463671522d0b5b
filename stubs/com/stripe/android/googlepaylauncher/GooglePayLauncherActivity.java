// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.googlepaylauncher;

public class GooglePayLauncherActivity {
    public static Object g(GooglePayLauncherActivity activity, Q5.a_2 result) {
        throw new UnsupportedOperationException();
    }
}
