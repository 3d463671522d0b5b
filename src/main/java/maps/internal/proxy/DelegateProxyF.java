/*
 * Typed proxy returned by MapsFactoryProxy.getMapView; all of its behavior comes from RemoteProxy.
 */
package maps.internal.proxy;

import android.os.IBinder;

import proxy.RemoteProxy;

public final class DelegateProxyF extends RemoteProxy {
    public DelegateProxyF(IBinder remote, String iface, int descriptorHint) {
        super(remote, iface, descriptorHint);
    }
}
