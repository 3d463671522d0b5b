// Stand-in for the AMap 3D map SDK (a map renderer host, not on the class path): keeps the camera,
// markers and listeners the app sets, draws nothing.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
