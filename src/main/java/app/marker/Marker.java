/*
 * A client-side marker whose every read or change is a binder call through its delegate. Each
 * method casts the delegate to MarkerDelegateProxy, gets a data parcel, writes any arguments and
 * sends a transaction code. It then reads a reply where there is one and recycles it. A
 * RemoteException is rethrown as the unchecked RuntimeRemoteException, so callers see no checked
 * exceptions. Even equals and hashCode go to the remote side.
 */
package app.marker;

import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapdelegate.MarkerDelegate;
import mapdelegate.MarkerDelegateProxy;
import mapdelegate.ParcelUtils;

public class Marker {

    public final MarkerDelegate delegate;

    public Marker(MarkerDelegate delegate) {
        // A null delegate fails here at construction rather than at the first remote call.
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public final LatLng getPosition() {
        try {
            // The cast assumes the delegate is a MarkerDelegateProxy; any other MarkerDelegate
            // would throw a ClassCastException here.
            BaseProxy proxy = (MarkerDelegateProxy) delegate;
            Parcel reply = proxy.transact(proxy.obtainData(), 4);
            // The position is read from the reply before it is recycled, because a recycled parcel
            // must not be read again.
            LatLng position = ParcelUtils.createParcelable(reply, LatLng.CREATOR);
            reply.recycle();
            return position;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final boolean isVisible() {
        try {
            BaseProxy proxy = (MarkerDelegateProxy) delegate;
            Parcel reply = proxy.transact(proxy.obtainData(), 13);
            int initFlag = ParcelUtils.initFlag;
            // The remote side answers with an int, where any nonzero value means visible.
            boolean visible = reply.readInt() != 0;
            reply.recycle();
            return visible;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setTag(Object object) {
        try {
            MarkerDelegate iMarkerDelegate = delegate;
            // Wrapping lets any object be sent as a binder interface; the tag is written as an
            // interface, not as parcelable data.
            IObjectWrapper wrappedObject = ObjectWrapper.wrap(object);
            BaseProxy proxy = (MarkerDelegateProxy) iMarkerDelegate;
            Parcel obtain = proxy.obtainData();
            ParcelUtils.writeInterface(obtain, wrappedObject);
            // transactVoid sends the call and expects no reply value, so nothing has to be read or
            // recycled here.
            proxy.transactVoid(obtain, 29);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void remove() {
        try {
            BaseProxy proxy = (MarkerDelegateProxy) delegate;
            proxy.transactVoid(proxy.obtainData(), 11);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Equality is decided by the remote side, which receives the other marker's delegate. A
     * non-Marker or null returns false with no transaction.
     */
    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Marker)) {
            return false;
        } else {
            try {
                BaseProxy proxy = (MarkerDelegateProxy) delegate;
                Parcel obtain = proxy.obtainData();
                ParcelUtils.writeInterface(obtain, ((Marker) object).delegate);
                // The other marker's delegate is written as an interface, so the remote side
                // compares the two markers.
                Parcel reply = proxy.transact(obtain, 16);
                boolean same = reply.readInt() != 0;
                reply.recycle();
                return same;
            } catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            }
        }
    }

    @Override
    public final int hashCode() {
        try {
            BaseProxy proxy = (MarkerDelegateProxy) delegate;
            Parcel reply = proxy.transact(proxy.obtainData(), 17);
            // The hash comes from the remote side, which keeps it consistent with the remote
            // equals; each call is a transaction, so using markers as hash keys costs one call per
            // lookup.
            int hash = reply.readInt();
            reply.recycle();
            return hash;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
