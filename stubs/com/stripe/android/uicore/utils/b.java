// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.uicore.utils;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public class b {
    public b(Function2 transform, StateFlow first, StateFlow second) {
        throw new UnsupportedOperationException();
    }
}
