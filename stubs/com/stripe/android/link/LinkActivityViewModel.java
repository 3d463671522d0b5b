// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.link;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.viewmodel.CreationExtras;

public class LinkActivityViewModel {
    public static final class Companion {
        public static Object b(SavedStateHandle handle, CreationExtras extras) {
            throw new UnsupportedOperationException();
        }
    }
}
