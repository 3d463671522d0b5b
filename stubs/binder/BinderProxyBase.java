package binder;

import android.os.IBinder;
import android.os.IInterface;

// Stand-in for an internal of Google Play services Wallet (its base binder proxy; the library is
// not served), reached only by library bodies of merged classes; compile-only.
public class BinderProxyBase implements IInterface {
    protected final IBinder remoteBinder;
    protected final String descriptor;

    public BinderProxyBase(IBinder remoteBinder, String descriptor, int descriptorHint) {
        this.remoteBinder = remoteBinder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remoteBinder;
    }
}
