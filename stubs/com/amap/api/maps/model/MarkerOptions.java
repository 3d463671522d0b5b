// Stand-in for the AMap 3D map SDK (a host: its renderer draws tiles from AMap's servers). It keeps
// the camera, the markers and the marker-click listener that the app sets, and draws each marker as
// its icon placed by its coordinates around the camera's target on a plain background.
package com.amap.api.maps.model;

public final class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
    public MarkerOptions snippet(String snippet) {
        return this;
    }
    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
    /** The stand-in puts every icon's bottom centre on its point. */
    public MarkerOptions anchor(float u, float v) {
        return this;
    }
    LatLng position;
    String title;
    BitmapDescriptor icon;
}
