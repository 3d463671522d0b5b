// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.customersheet.ui;

public class CustomerSheetScreenKt {
    public static Object a(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object b(Object... args) {
        throw new UnsupportedOperationException();
    }
}
