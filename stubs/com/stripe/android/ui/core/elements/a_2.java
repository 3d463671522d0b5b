// Stand-in for an internal of the Stripe Android SDK (an R8-merged composable-lambda switch class),
// reached only by library bodies of merged classes; compile-only.
package com.stripe.android.ui.core.elements;

public final class a_2 {
    public a_2(int kind) {
    }
}
