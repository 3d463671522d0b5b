// Stand-in for a library's delegating holder whose runnable only null-checks its delegate after
// inlining (the library is not known), reached only by library bodies of merged classes;
// compile-only.
package app.adapter;

public class ConsumerAdapter {
    public Object delegate;
}
