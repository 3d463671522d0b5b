package com.stripe.android.core.frauddetection;

// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
public interface FraudDetectionEnabledProvider {
    boolean provideFraudDetectionEnabled();
}
