// Stand-in for the AMap 3D map SDK (a host: its renderer draws tiles from AMap's servers). It keeps
// what the app sets (camera, markers, UI flags) so that callers and tests can read it back; it
// draws nothing.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map = new AMap();
    public MapView(Context context) {
        super(context);
    }
    public void onCreate(Bundle savedInstanceState) {
    }
    public AMap getMap() {
        return map;
    }
    public void onResume() {
    }
    public void onPause() {
    }
    public void onDestroy() {
        map = null;
    }
}
