// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.core.storage;

public class SharedPreferencesStorage {
    public static Object a(SharedPreferencesStorage target) {
        throw new UnsupportedOperationException();
    }
}
