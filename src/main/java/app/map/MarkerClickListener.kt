package app.map

import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker

/** Hands a tapped marker to [onMarkerClick] and consumes the tap. */
class MarkerClickListener(private val onMarkerClick: (Marker) -> Unit) : AMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        onMarkerClick.invoke(marker)
        return true
    }
}
