// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentelement.confirmation;

import android.os.Parcelable;
import kotlin.jvm.functions.Function1;

public class ConfirmationMediator {
    public static Object b(ConfirmationMediator mediator, Function1 onResult, Parcelable parameters) {
        throw new UnsupportedOperationException();
    }
}
