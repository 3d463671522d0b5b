// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.link;

public class LinkActivity {
    public static Object d(LinkActivity activity, LinkActivityResult result) {
        throw new UnsupportedOperationException();
    }
}
