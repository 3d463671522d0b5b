// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.view;

import com.stripe.android.core.model.CountryCode;

public class CardFormView {
    public static Object g(CardFormView view, CountryCode countryCode) {
        throw new UnsupportedOperationException();
    }
}
