// Stand-in for a maps-compose internal (maps-compose is not on the class path), reached only by
// the GoogleMap body merged into the app; compile-only.
package y6;

import kotlin.jvm.functions.Function2;

public class r_2 {
    public r_2(Object applier, Function2 update, Object value) {
        throw new UnsupportedOperationException();
    }
}
