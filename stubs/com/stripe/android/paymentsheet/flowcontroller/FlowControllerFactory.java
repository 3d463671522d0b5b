// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.flowcontroller;

public class FlowControllerFactory {
    public static Object a(androidx.activity.ComponentActivity target) {
        throw new UnsupportedOperationException();
    }
    public static Object b(androidx.fragment.app.Fragment target) {
        throw new UnsupportedOperationException();
    }
}
