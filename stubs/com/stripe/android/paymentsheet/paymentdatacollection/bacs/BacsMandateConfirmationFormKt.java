// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

public class BacsMandateConfirmationFormKt {
    public static Object i(Object... args) {
        throw new UnsupportedOperationException();
    }
}
