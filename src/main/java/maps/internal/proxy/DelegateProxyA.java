/*
 * Typed proxy returned by MapsFactoryProxy.getCameraUpdateFactory; all of its behavior comes from
 * RemoteProxy.
 */
package maps.internal.proxy;

import android.os.IBinder;

import proxy.RemoteProxy;

public final class DelegateProxyA extends RemoteProxy {
    public DelegateProxyA(IBinder remote, String iface, int descriptorHint) {
        super(remote, iface, descriptorHint);
    }
}
