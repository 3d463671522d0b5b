// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.view;

public class BecsDebitWidget {
    public static Object b(BecsDebitWidget widget, BecsDebitBanks.Bank bank) {
        throw new UnsupportedOperationException();
    }
    public static Object c(android.content.Context p0, com.stripe.android.view.BecsDebitWidget p1) { throw new UnsupportedOperationException(); }
    public static Object a(BecsDebitWidget target) {
        throw new UnsupportedOperationException();
    }
}
