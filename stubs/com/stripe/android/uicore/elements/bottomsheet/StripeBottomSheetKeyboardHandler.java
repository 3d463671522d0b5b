// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.uicore.elements.bottomsheet;

public class StripeBottomSheetKeyboardHandler {
    public static Object a(StripeBottomSheetKeyboardHandler target) {
        throw new UnsupportedOperationException();
    }
}
