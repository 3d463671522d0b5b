// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.utils;

import androidx.compose.runtime.Composer;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import kotlin.jvm.functions.Function2;

public class EventReporterProviderUtilKt {
    public static Object a(EventReporter reporter, Function2 content, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
}
