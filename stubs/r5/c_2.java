// Stand-in for an internal of Play services base under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The API manager.
package r5;

import java.util.Map;

public class c_2 {
    /** the API holders by key */
    public Map j_2;
}
