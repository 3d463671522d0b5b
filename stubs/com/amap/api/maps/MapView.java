// Stand-in for the AMap 3D map SDK (a host: its renderer draws tiles from AMap's servers). It keeps
// the camera, the markers and the marker-click listener that the app sets, and draws each marker as
// its icon placed by its coordinates around the camera's target on a plain background.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

public class MapView extends FrameLayout {
    private AMap map = new AMap();
    public MapView(Context context) {
        super(context);
        ComposeView surface = new ComposeView(context);
        map.draw(surface);
        addView(surface);
    }
    public void onCreate(Bundle savedInstanceState) {
    }
    public AMap getMap() {
        return map;
    }
    public void onDestroy() {
        map = null;
    }
}
