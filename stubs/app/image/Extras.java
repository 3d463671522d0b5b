// Stand-in for Coil 3's Extras (coil3.Extras), which Coil 2 on the class path does not have;
// reached only by library bodies of merged classes; compile-only.
package app.image;

import java.util.Map;

public final class Extras {
    public Map<Object, Object> values;

    public Extras() {
    }

    public Extras(Map<Object, Object> values) {
        this.values = values;
    }
}
