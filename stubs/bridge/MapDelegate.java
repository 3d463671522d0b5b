package bridge;

import android.os.IBinder;

import binder.BaseProxy;

// Stand-in for an internal of Google Play services Maps (the IMapViewDelegate proxy), reached only
// by library bodies of merged classes; compile-only.
public class MapDelegate extends BaseProxy {
    public MapDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }
}
