// Stand-in for the AMap 3D map SDK (a host: its renderer draws tiles from AMap's servers). It keeps
// the camera, the markers and the marker-click listener that the app sets, and draws each marker as
// its icon placed by its coordinates around the camera's target on a plain background.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean scrollGesturesEnabled = true;
    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }
    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
    private boolean myLocationButtonEnabled;
    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
