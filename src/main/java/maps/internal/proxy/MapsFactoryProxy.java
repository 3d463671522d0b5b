/*
 * Makes client-side calls to a remote factory that hands out Google Maps delegates. Each method
 * takes a parcel from obtainParcel, writes its arguments, runs transact with its own code (3, 4 or
 * 5), reads one strong binder from the reply and recycles the reply. A null binder gives null. A
 * binder whose queryLocalInterface already yields the expected type is returned as it is; any
 * other binder is wrapped in a new proxy.
 */
package maps.internal.proxy;

import model.BitmapDescriptorFactoryDelegate;
import model.BitmapDescriptorFactoryProxy;
import model.ParcelHelper;
import model.ProxyConstants;

import proxy.RemoteProxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

public final class MapsFactoryProxy extends RemoteProxy {
    public MapsFactoryProxy(IBinder remote, String iface, int descriptorHint) {
        super(remote, iface, descriptorHint);
    }

    /**
     * Writes the context wrapper and then the options; a parcel is read in order, so the remote
     * side must read them in this same order.
     */
    public final DelegateProxyF getMapView(IObjectWrapper wrapCtx, GoogleMapOptions options) throws RemoteException {
        Parcel out = obtainParcel();
        ParcelHelper.writeWrapper(out, wrapCtx);
        ParcelHelper.writeParcelable(out, options);
        Parcel inParcel = transact(out, 3);
        IBinder symbol = inParcel.readStrongBinder();
        DelegateProxyF someProxy = null;

        if (symbol != null) {
            String normalizedName = "com.google.android.gms.maps.internal.IMapViewDelegate";
            // A binder in the same process answers with its local object, which is returned
            // without a proxy; a remote binder answers null and gets wrapped.
            IInterface wrapper = symbol.queryLocalInterface(normalizedName);
            if (wrapper instanceof DelegateProxyF) {
                someProxy = (DelegateProxyF) wrapper;
            } else {
                someProxy = new DelegateProxyF(symbol, normalizedName, 3);
            }
        }

        // The reply is recycled only after its binder has been read from it.
        inParcel.recycle();

        return someProxy;
    }

    public final DelegateProxyA getCameraUpdateFactory() throws RemoteException {
        Parcel out = obtainParcel();
        // Takes no arguments, so only the parcel from obtainParcel goes out with code 4.
        Parcel inParcel = transact(out, 4);
        IBinder symbol = inParcel.readStrongBinder();
        DelegateProxyA someProxy = null;

        if (symbol != null) {
            String normalizedName = "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate";
            IInterface wrapper = symbol.queryLocalInterface(normalizedName);
            if (wrapper instanceof DelegateProxyA) {
                someProxy = (DelegateProxyA) wrapper;
            } else {
                someProxy = new DelegateProxyA(symbol, normalizedName, 3);
            }
        }

        inParcel.recycle();

        return someProxy;
    }

    public final BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() throws RemoteException {
        Parcel out = obtainParcel();
        Parcel inParcel = transact(out, 5);
        IBinder symbol = inParcel.readStrongBinder();
        int proxyValue = ProxyConstants.value;
        BitmapDescriptorFactoryDelegate someProxy = null;

        if (symbol != null) {
            String normalizedName = "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate";
            IInterface wrapper = symbol.queryLocalInterface(normalizedName);
            // The local check is against the BitmapDescriptorFactoryDelegate type, while the
            // remote wrapper is a BitmapDescriptorFactoryProxy assignable to that return type.
            if (wrapper instanceof BitmapDescriptorFactoryDelegate) {
                someProxy = (BitmapDescriptorFactoryDelegate) wrapper;
            } else {
                someProxy = new BitmapDescriptorFactoryProxy(symbol, normalizedName, 3);
            }
        }

        inParcel.recycle();

        return someProxy;
    }

}
