// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.addresselement;

import androidx.compose.runtime.Composer;
import com.stripe.android.core.injection.NonFallbackInjector;

public class AutocompleteScreenKt {
    public static Object b(NonFallbackInjector injector, String country, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object c(Object... args) {
        throw new UnsupportedOperationException();
    }
}
