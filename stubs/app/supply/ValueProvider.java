package app.supply;

// Stand-in for the provider interface (javax.inject.Provider-like) that the Stripe Android SDK's
// dependency wiring implements, reached only by library bodies of merged classes; compile-only.
public interface ValueProvider {
    Object get();
}
