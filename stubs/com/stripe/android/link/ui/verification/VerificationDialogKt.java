// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.link.ui.verification;

public class VerificationDialogKt {
    public static Object b(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object c(VerificationViewModel target) {
        throw new UnsupportedOperationException();
    }
}
