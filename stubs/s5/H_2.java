// Stand-in for an internal of Play services base under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The proxy of a remote account accessor.
package s5;

import android.os.IBinder;

public class H_2 implements f_2 {
    public H_2(IBinder remote, String descriptor, int kind) {
    }

    @Override
    public IBinder asBinder() {
        throw new UnsupportedOperationException();
    }
}
