// Stand-in for an internal of Google Play services location (the ICancelToken proxy), reached only by library
// bodies of merged classes; compile-only.
package app.gms;

import android.os.IBinder;

public final class BinderProxy implements CancelToken {
    private final IBinder remote;

    public BinderProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
