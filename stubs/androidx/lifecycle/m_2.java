// Stand-in for a maps-compose internal (maps-compose is not on the class path), reached only by
// the GoogleMap body merged into the app; compile-only.
package androidx.lifecycle;

public class m_2 {
    public m_2(com.google.android.gms.maps.MapView mapView) {
    }
}
