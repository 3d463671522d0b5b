// Stand-in for the AMap 3D map SDK (a map renderer host, not on the class path): keeps the camera,
// markers and listeners the app sets, draws nothing.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
