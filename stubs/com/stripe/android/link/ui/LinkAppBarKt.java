// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.link.ui;

public class LinkAppBarKt {
    public static Object g(kotlin.jvm.functions.Function0 p0, kotlin.jvm.functions.Function1 p1) { throw new UnsupportedOperationException(); }
    public static Object f(Object... args) {
        throw new UnsupportedOperationException();
    }
}
