// Stand-in for Coil 3's toImmutableMap, which Coil 2 on the class path does not have; reached only by
// library bodies of merged classes; compile-only.
package app.util;

import java.util.Map;

public final class Maps {
    private Maps() {
    }

    public static Map<Object, Object> toImmutable(Map<Object, Object> map) {
        throw new UnsupportedOperationException();
    }
}
