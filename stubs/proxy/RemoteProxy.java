package proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Stand-in for an internal of Google Play services Maps (its base binder proxy), reached only by
// library bodies of merged classes; compile-only.
public class RemoteProxy implements IInterface {
    private final IBinder remote;

    public RemoteProxy(IBinder remote, String descriptor, int descriptorHint) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel with the interface token written. */
    protected Parcel obtainParcel() {
        throw new UnsupportedOperationException();
    }

    /** Transacts and returns the reply after reading its exception. */
    protected Parcel transact(Parcel data, int code) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
