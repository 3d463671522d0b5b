// Stand-in for the AMap 3D map SDK (a host: its renderer draws tiles from AMap's servers). It keeps
// what the app sets (camera, markers, UI flags) so that callers and tests can read it back; it
// draws nothing.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition;
    public UiSettings getUiSettings() {
        return uiSettings;
    }
    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target, update.zoom, 0f, 0f);
    }
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }
    /** The markers added so far, in order. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
    private CameraUpdate camera;
    private OnMarkerClickListener markerClickListener;
    public void animateCamera(CameraUpdate update) {
        camera = update;
    }
    /** The last camera update set, or null. */
    public CameraUpdate getCamera() {
        return camera;
    }
    public void clear() {
        markers.clear();
    }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
    /** Delivers a tap on [marker] to the listener, as the renderer would. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
