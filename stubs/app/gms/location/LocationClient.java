// Stand-in for an internal of Google Play services location (the location client (zzdz)), reached only by library
// bodies of merged classes; compile-only.
package app.gms.location;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

import java.util.Map;

import app.gms.listener.ListenerKey;
import app.gms.tasks.TaskSource;

public abstract class LocationClient {
    public Map<Object, Object> listeners;

    public abstract Feature[] availableFeatures();

    public abstract Object service();

    public abstract void removeListener(ListenerKey key, boolean flag, TaskSource source) throws RemoteException;
}
