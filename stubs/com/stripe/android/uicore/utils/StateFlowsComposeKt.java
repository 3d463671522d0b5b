// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.uicore.utils;

public class StateFlowsComposeKt {
    public static Object a(kotlinx.coroutines.flow.StateFlow target) {
        throw new UnsupportedOperationException();
    }
}
