// Stand-in for the AMap 3D map SDK (a host: its renderer draws tiles from AMap's servers). It keeps
// what the app sets (camera, markers, UI flags) so that callers and tests can read it back; it
// draws nothing.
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
    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
    public LatLng getPosition() {
        return position;
    }
    public String getTitle() {
        return title;
    }
    public BitmapDescriptor getIcon() {
        return icon;
    }
    public float getAnchorU() {
        return anchorU;
    }
    public float getAnchorV() {
        return anchorV;
    }
    LatLng position;
    String title;
    String snippet;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1.0f;
    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }
}
