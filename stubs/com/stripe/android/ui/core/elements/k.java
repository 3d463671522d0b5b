// Stand-in for an internal of the Stripe Android SDK (an R8-merged lambda-group class; kind 19 is an
// empty placement block), reached only by library bodies of merged classes; compile-only.
package com.stripe.android.ui.core.elements;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class k implements Function1 {
    public k(int kind) {
    }

    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
