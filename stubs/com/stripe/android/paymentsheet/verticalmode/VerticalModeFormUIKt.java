// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.verticalmode;

import com.stripe.android.paymentsheet.forms.FormFieldValues;

public class VerticalModeFormUIKt {
    public static Object c(VerticalModeFormInteractor interactor, FormFieldValues values) {
        throw new UnsupportedOperationException();
    }
}
