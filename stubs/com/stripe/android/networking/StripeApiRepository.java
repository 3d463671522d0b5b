// Stand-in for an internal of the Stripe Android SDK, reached only by library bodies of merged
// classes; compile-only.
package com.stripe.android.networking;

import com.stripe.android.model.*;

public class StripeApiRepository {
    public static Object y(StripeApiRepository repository, PaymentMethodCreateParams params, Object result) {
        throw new UnsupportedOperationException();
    }
    public static Object M(StripeApiRepository repository, PaymentMethodUpdateParams params, Object result) {
        throw new UnsupportedOperationException();
    }
    public static Object I(StripeApiRepository repository, SourceParams params, Object result) {
        throw new UnsupportedOperationException();
    }
    public static Object j(ConfirmPaymentIntentParams params, StripeApiRepository repository, Object result) {
        throw new UnsupportedOperationException();
    }
    public static Object B(StripeApiRepository repository, ConfirmSetupIntentParams params, Object result) {
        throw new UnsupportedOperationException();
    }
    public static Object J(StripeApiRepository repository, TokenParams params, Object result) {
        throw new UnsupportedOperationException();
    }
    public static Object s(PaymentAnalyticsEvent event, StripeApiRepository repository, Object result) {
        throw new UnsupportedOperationException();
    }
    public static Object D(Object... args) {
        throw new UnsupportedOperationException();
    }
    public static Object G(Object... args) {
        throw new UnsupportedOperationException();
    }
}
