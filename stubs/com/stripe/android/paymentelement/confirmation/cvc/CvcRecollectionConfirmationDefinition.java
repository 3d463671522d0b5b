// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentelement.confirmation.cvc;

import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionData;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionLauncher;

public class CvcRecollectionConfirmationDefinition {
    public static Object a(CvcRecollectionLauncher launcher, ConfirmationDefinition.Parameters parameters, CvcRecollectionData data) {
        throw new UnsupportedOperationException();
    }
}
