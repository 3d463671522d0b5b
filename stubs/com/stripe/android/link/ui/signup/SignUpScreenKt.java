// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.link.ui.signup;

public class SignUpScreenKt {
    public static Object a(kotlin.jvm.functions.Function0 p0, androidx.compose.ui.platform.SoftwareKeyboardController p1) { throw new UnsupportedOperationException(); }
    public static Object b(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object e(Object... args) {
        throw new UnsupportedOperationException();
    }
}
