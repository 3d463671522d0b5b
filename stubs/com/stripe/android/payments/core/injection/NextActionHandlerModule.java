// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.payments.core.injection;

public class NextActionHandlerModule {
    public static final class Companion {
        public static Object b(y7.a_2 provider, com.stripe.android.view.AuthActivityStarterHost host) {
            throw new UnsupportedOperationException();
        }
    }
}
