package app.defaults;

// Stand-in for an unidentified library no-op singleton that a merged adapter keeps as its default
// target; nothing calls a member of it. Compile-only.
public final class NoopTarget {
    public static final NoopTarget INSTANCE = new NoopTarget();

    private NoopTarget() {
    }
}
