// Stand-in for an internal of Play services base under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The account accessor's binder interface.
package s5;

import android.os.IInterface;

public interface f_2 extends IInterface {
}
