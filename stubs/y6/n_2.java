// Stand-in for a maps-compose internal (maps-compose is not on the class path), reached only by
// the GoogleMap body merged into the app; compile-only.
package y6;

public class n_2 implements android.content.ComponentCallbacks {
    public n_2(com.google.android.gms.maps.MapView mapView) {
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
