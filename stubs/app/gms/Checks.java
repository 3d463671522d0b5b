// Stand-in for an internal of Google Play services location (Preconditions.checkArgument), reached only by library
// bodies of merged classes; compile-only.
package app.gms;

public final class Checks {
    private Checks() {
    }

    public static void require(String message, boolean condition) {
        throw new UnsupportedOperationException();
    }

    public static void requireFormat(boolean condition, String format, Object... args) {
        throw new UnsupportedOperationException();
    }
}
