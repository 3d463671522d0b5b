// Stand-in for the AMap 3D map SDK (a host: its renderer draws tiles from AMap's servers). It keeps
// the camera, the markers and the marker-click listener that the app sets, and draws each marker as
// its icon placed by its coordinates around the camera's target on a plain background.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
    public final LatLng target;
    public final float zoom;
}
