package mapdelegate;

import android.os.IBinder;

import binder.BaseProxy;

// Stand-in for an internal of Google Play services Maps (the marker delegate's binder proxy),
// reached only by library bodies of merged classes; compile-only.
public class MarkerDelegateProxy extends BaseProxy implements MarkerDelegate {
    public MarkerDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }
}
