package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Stand-in for an internal of Google Play services Maps (its base binder proxy), reached only by
// library bodies of merged classes; compile-only.
public class BaseProxy implements IInterface {
    private final IBinder remote;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel with the interface token written. */
    public Parcel obtainData() {
        throw new UnsupportedOperationException();
    }

    /** Transacts and returns the reply after reading its exception. */
    public Parcel transact(Parcel data, int code) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /** Transacts one way and recycles both parcels. */
    public void transactVoid(Parcel data, int code) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
