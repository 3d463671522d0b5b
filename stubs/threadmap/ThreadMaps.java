package threadmap;

// Stand-in for Compose runtime's internal emptyThreadMap, reached only by library bodies of merged
// classes; compile-only.
public final class ThreadMaps {
    public static final ThreadMap EMPTY = new ThreadMap();

    private ThreadMaps() {
    }
}
