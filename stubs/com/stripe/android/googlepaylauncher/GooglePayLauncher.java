// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.googlepaylauncher;

public class GooglePayLauncher {
    public interface ResultCallback {
    }
    public static final class Result {
    }
    public static Object a(ResultCallback callback, Result result) {
        throw new UnsupportedOperationException();
    }
    public static final class Config {
    }
    public static Object b(androidx.activity.ComponentActivity activity, Config config, GooglePayEnvironment environment) {
        throw new UnsupportedOperationException();
    }
    public static Object c(androidx.fragment.app.Fragment fragment, Config config, GooglePayEnvironment environment) {
        throw new UnsupportedOperationException();
    }
}
