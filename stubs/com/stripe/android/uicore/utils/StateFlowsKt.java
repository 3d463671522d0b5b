// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.uicore.utils;

public class StateFlowsKt {
    public static Object d(kotlin.jvm.functions.Function4 p0, kotlinx.coroutines.flow.StateFlow p1, kotlinx.coroutines.flow.StateFlow p2, kotlinx.coroutines.flow.StateFlow p3, kotlinx.coroutines.flow.StateFlow p4) { throw new UnsupportedOperationException(); }
}
