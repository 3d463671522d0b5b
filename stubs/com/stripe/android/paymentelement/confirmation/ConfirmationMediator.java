// Stand-in for an internal of a library the build had merged in (the Stripe Android SDK), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package com.stripe.android.paymentelement.confirmation;

import android.os.Parcelable;
import kotlin.jvm.functions.Function1;

public class ConfirmationMediator {
    public static Object a(com.stripe.android.paymentelement.confirmation.ConfirmationMediator p0, com.stripe.android.paymentelement.confirmation.ConfirmationHandler.Option p1, com.stripe.android.paymentelement.confirmation.ConfirmationDefinition.Parameters p2, com.stripe.android.paymentelement.confirmation.ConfirmationDefinition.Action.Launch p3, Object p4) { throw new UnsupportedOperationException(); }
    public static Object b(ConfirmationMediator mediator, Function1 onResult, Parcelable parameters) {
        throw new UnsupportedOperationException();
    }
}
