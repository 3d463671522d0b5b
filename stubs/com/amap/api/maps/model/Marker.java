// Stand-in for the AMap 3D map SDK (a host: its renderer draws tiles from AMap's servers). It keeps
// the camera, the markers and the marker-click listener that the app sets, and draws each marker as
// its icon placed by its coordinates around the camera's target on a plain background.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    public Marker(MarkerOptions options) {
        this.options = options;
    }
    public LatLng getPosition() {
        return options.position;
    }
    public String getTitle() {
        return options.title;
    }
    public BitmapDescriptor getIcon() {
        return options.icon;
    }
    private Object object;
    public Object getObject() {
        return object;
    }
    public void setObject(Object object) {
        this.object = object;
    }
}
