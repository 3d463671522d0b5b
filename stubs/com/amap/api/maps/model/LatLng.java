// Stand-in for the AMap 3D map SDK (a host: its renderer draws tiles from AMap's servers). It keeps
// what the app sets (camera, markers, UI flags) so that callers and tests can read it back; it
// draws nothing.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
