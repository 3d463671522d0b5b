// Stand-in for androidx.core ViewCompat's private view map under its merged obfuscated name,
// reached only by library bodies of merged classes; compile-only.
package E1;

import java.util.WeakHashMap;

public final class c0_2 {
    public static WeakHashMap a;
}
