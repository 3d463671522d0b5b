// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.link.ui;

import androidx.compose.runtime.Composer;
import com.stripe.android.link.model.LinkAccount;
import kotlin.jvm.functions.Function1;

public class LinkContentKt {
    public static Object b(LinkAccount account, Function1 onResult, int changed, Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
    public static Object a(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object c(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object g(Object... args) {
        throw new UnsupportedOperationException();
    }
}
