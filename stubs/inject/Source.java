package inject;

// Stand-in for a dependency provider interface (javax.inject.Provider-like, get = provide) of
// Google DataTransport, reached only by library bodies of merged classes; compile-only.
public interface Source {
    Object provide();
}
