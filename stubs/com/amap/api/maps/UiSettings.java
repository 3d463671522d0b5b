// Stand-in for the AMap 3D map SDK (a host: its renderer draws tiles from AMap's servers). It keeps
// what the app sets (camera, markers, UI flags) so that callers and tests can read it back; it
// draws nothing.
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
