// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.link.ui.signup;

import com.stripe.android.core.strings.ResolvableString;

public class SignUpViewModel {
    public static Object b(ResolvableString text, SignUpScreenState state) {
        throw new UnsupportedOperationException();
    }
    public static Object c(SignUpState signUpState, SignUpScreenState state) {
        throw new UnsupportedOperationException();
    }
    public static final class Companion {
        public static Object a(com.stripe.android.link.injection.NativeLinkComponent p0, kotlin.jvm.functions.Function1 p1, kotlin.jvm.functions.Function1 p2, kotlin.jvm.functions.Function0 p3, X1.c_2 p4) { throw new UnsupportedOperationException(); }
    }
}
