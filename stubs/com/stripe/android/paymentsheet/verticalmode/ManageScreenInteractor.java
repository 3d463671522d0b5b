// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.verticalmode;

public interface ManageScreenInteractor {
    public static final class State {
    public static Object a(ManageScreenInteractor target) {
            throw new UnsupportedOperationException();
        }
}
}
