// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.link.ui.signup;

public class SignUpViewModel {
    public static final class Companion {
        public static Object a(com.stripe.android.link.injection.NativeLinkComponent p0, kotlin.jvm.functions.Function1 p1, kotlin.jvm.functions.Function1 p2, kotlin.jvm.functions.Function0 p3, X1.c_2 p4) { throw new UnsupportedOperationException(); }
    }
}
