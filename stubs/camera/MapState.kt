// Stand-in for maps-compose's CameraPositionState (maps-compose is not on the class path; the map
// renderer is a host): keeps the last camera update the app asks for instead of moving a map.
package camera

import com.google.android.gms.maps.CameraUpdate

class MapState {
    /** The last update passed to [animate], or null. */
    var lastUpdate: CameraUpdate? = null
        private set

    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        lastUpdate = update
    }
}
