// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.core.networking;

import android.content.Context;

public class SendAnalyticsRequestV2Worker {
    public static final class Companion {
        public static Object a(AnalyticsRequestV2Storage storage, Context context) {
            throw new UnsupportedOperationException();
        }
    }
}
