package upload;

import com.google.android.gms.maps.OnMapReadyCallback;

// Stand-in for an internal of Google Play services Maps (the IOnMapReadyCallback stub that wraps an
// OnMapReadyCallback), reached only by library bodies of merged classes; compile-only.
public class MapReadyCallbackWrapper {
    public MapReadyCallbackWrapper(OnMapReadyCallback callback) {
    }
}
