// Stand-in for an internal of androidx.core's ActivityRecreator under its merged obfuscated name,
// reached only by library bodies of merged classes; compile-only.
// Its reflective performStopActivity methods.
package s1;

import java.lang.reflect.Method;

public final class g_2 {
    public static Method d;
    public static Method e;
}
