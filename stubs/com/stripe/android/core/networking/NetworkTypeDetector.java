package com.stripe.android.core.networking;

// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
public final class NetworkTypeDetector {
    public String invoke() {
        throw new UnsupportedOperationException();
    }
}
