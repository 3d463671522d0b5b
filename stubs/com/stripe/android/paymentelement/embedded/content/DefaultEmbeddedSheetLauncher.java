// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.paymentelement.embedded.content;

import com.stripe.android.paymentelement.embedded.manage.ManageResult;

public class DefaultEmbeddedSheetLauncher {
    public static Object a(DefaultEmbeddedSheetLauncher launcher, ManageResult result) {
        throw new UnsupportedOperationException();
    }
}
