// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.customersheet.ui;

public class c {
    public c(Object... args) {
        throw new UnsupportedOperationException();
    }
}
