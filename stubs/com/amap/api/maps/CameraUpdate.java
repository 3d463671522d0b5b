// Stand-in for the AMap 3D map SDK (a host: its renderer draws tiles from AMap's servers). It keeps
// what the app sets (camera, markers, UI flags) so that callers and tests can read it back; it
// draws nothing.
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
