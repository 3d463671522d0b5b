/*
 * Binder proxy that asks a remote service to create a wallet button, sending the caller's wrapper
 * and ButtonOptions as transaction 1 and returning the IObjectWrapper read from the reply.
 */
package wallet.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxyBase;

import binderutil.ParcelCodec;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.wallet.button.ButtonOptions;

public final class WalletButtonProxy extends BinderProxyBase {

    public WalletButtonProxy(IBinder binder, String version, int applocale) {
        super(binder, version, applocale);
    }

    public final IObjectWrapper createButton(IObjectWrapper.Stub button, ButtonOptions buttonOptions) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        int i = ParcelCodec.marker;
        data.writeStrongBinder(button);
        ParcelCodec.writeParcelable(data, buttonOptions);
        Parcel reply = Parcel.obtain();
        try {
            remoteBinder.transact(1, data, reply, 0);
            // readException rethrows any exception the remote side reported, so it runs before the
            // result is read.
            reply.readException();
        } catch (RuntimeException | RemoteException exception) {
            // On failure the reply is recycled here before rethrowing, while finally always
            // recycles the request; on success the reply stays open until the binder is read.
            reply.recycle();
            throw exception;
        } finally {
            data.recycle();
        }
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
