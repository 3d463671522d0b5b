/*
 * Binder proxy subclass that adds nothing to RemoteProxy except a distinct type.
 */
package maps.internal.proxy;

import android.os.IBinder;

import proxy.RemoteProxy;

public final class DelegateProxyB extends RemoteProxy {
    public DelegateProxyB(IBinder remote, String iface, int descriptorHint) {
        super(remote, iface, descriptorHint);
    }
}
