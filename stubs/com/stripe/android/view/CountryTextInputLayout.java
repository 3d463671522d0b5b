// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.view;

import android.content.Context;
import android.view.ViewGroup;
import com.stripe.android.core.model.Country;

public class CountryTextInputLayout {
    public static Object t(Context context, CountryTextInputLayout layout, ViewGroup parent) {
        throw new UnsupportedOperationException();
    }

    public static Object r(CountryTextInputLayout layout, String code, Country country) {
        throw new UnsupportedOperationException();
    }
}
