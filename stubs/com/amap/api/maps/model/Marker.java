// Stand-in for the AMap 3D map SDK (a host: its renderer draws tiles from AMap's servers). It keeps
// what the app sets (camera, markers, UI flags) so that callers and tests can read it back; it
// draws nothing.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    public Marker(MarkerOptions options) {
        this.options = options;
    }
    public LatLng getPosition() {
        return options.getPosition();
    }
    public String getTitle() {
        return options.getTitle();
    }
    public MarkerOptions getOptions() {
        return options;
    }
    private Object object;
    public String getSnippet() {
        return options.snippet;
    }
    public BitmapDescriptor getIcon() {
        return options.icon;
    }
    public Object getObject() {
        return object;
    }
    public void setObject(Object object) {
        this.object = object;
    }
}
