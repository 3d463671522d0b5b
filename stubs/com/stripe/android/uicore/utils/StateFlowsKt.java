// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.uicore.utils;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlinx.coroutines.flow.StateFlow;

public class StateFlowsKt {
    public static Object d(kotlin.jvm.functions.Function4 p0, kotlinx.coroutines.flow.StateFlow p1, kotlinx.coroutines.flow.StateFlow p2, kotlinx.coroutines.flow.StateFlow p3, kotlinx.coroutines.flow.StateFlow p4) { throw new UnsupportedOperationException(); }
    public static Object a(Function5 transform, StateFlow flow1, StateFlow flow2, StateFlow flow3, StateFlow flow4, StateFlow flow5) {
        throw new UnsupportedOperationException();
    }
    public static Object g(Function6 transform, StateFlow flow1, StateFlow flow2, StateFlow flow3, StateFlow flow4, StateFlow flow5, StateFlow flow6) {
        throw new UnsupportedOperationException();
    }
}
