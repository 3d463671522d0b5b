package model;

import android.os.IBinder;

import proxy.RemoteProxy;

// Stand-in for an internal of Google Play services Maps (the bitmap-descriptor factory delegate's
// binder proxy), reached only by library bodies of merged classes; compile-only.
public final class BitmapDescriptorFactoryProxy extends RemoteProxy implements BitmapDescriptorFactoryDelegate {
    public BitmapDescriptorFactoryProxy(IBinder remote, String descriptor, int descriptorHint) {
        super(remote, descriptor, descriptorHint);
    }
}
