// Stand-in for the AMap 3D map SDK (a map renderer host, not on the class path): keeps the camera,
// markers and listeners the app sets, draws nothing.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
