// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.ui.core.elements.autocomplete;

import android.content.Context;

public class PlacesClientProxy {
    public static final class Companion {
        public static Object a(Context p0, String p1) { throw new UnsupportedOperationException(); }
        public static Object b(Context context, Context appContext) {
            throw new UnsupportedOperationException();
        }
    }
}
