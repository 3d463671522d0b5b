// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.uicore.utils;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlinx.coroutines.flow.StateFlow;

public class StateFlowsKt {
    public static Object a(Function5 transform, StateFlow flow1, StateFlow flow2, StateFlow flow3, StateFlow flow4, StateFlow flow5) {
        throw new UnsupportedOperationException();
    }

    public static Object g(Function6 transform, StateFlow flow1, StateFlow flow2, StateFlow flow3, StateFlow flow4, StateFlow flow5, StateFlow flow6) {
        throw new UnsupportedOperationException();
    }
}
