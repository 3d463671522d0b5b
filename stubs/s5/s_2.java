// Stand-in for an internal of Play services base under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The resolve-account response.
package s5;

import android.os.IBinder;

public class s_2 {
    public IBinder b;
    public p5.a_2 c;
}
