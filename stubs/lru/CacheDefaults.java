package lru;

// Stand-in for the shared empty arrays of Compose ui-text's internal SimpleArrayMap, reached only
// by library bodies of merged classes; compile-only.
public final class CacheDefaults {
    public static final int[] EMPTY_KEYS = new int[0];
    public static final Object[] EMPTY_VALUES = new Object[0];

    private CacheDefaults() {
    }
}
