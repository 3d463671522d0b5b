/*
 * Binds a list of entries to an AMap MapView each time it is invoked. It hides the zoom and
 * my-location buttons, moves the camera to the given coordinates at zoom 3, and clears old
 * markers. It then adds one marker for each entry that has a bitmap in iconMap, storing the entry
 * id as the marker's object. With no entries and a center, the camera then animates to zoom 15
 * there, and the marker click listener is registered anew on every invoke.
 */
package app.map

import android.graphics.Bitmap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.cymedex.kiro.data.model.Entry

/**
 * MapView 的视图更新回调，负责将条目列表绑定到地图标记和相机位置。
 *
 * 清除已有标记，为每个条目创建标记，并设置标记点击监听器。
 * 当条目列表为空时，将相机移动到 [initialCenter]。
 *
 * @param iconMap 按条目 id 索引的图标位图映射，没有图标的条目不显示标记
 */
class MarkerMapPopulator(
    private val latitude: Double,
    private val longitude: Double,
    private val entries: List<Entry>,
    private val initialCenter: Pair<Double, Double>?,
    private val iconMap: Map<String, Bitmap>,
    private val onMarkerClick: (Marker) -> Unit,
) : (MapView) -> Unit {
    override fun invoke(mapView: MapView) {
        mapView.map?.let { map ->
            map.uiSettings.isZoomControlsEnabled = false
            map.uiSettings.isMyLocationButtonEnabled = false
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 3f),
            )
            // Removes the markers from the previous invoke, so repeated updates do not pile up
            // duplicates.
            map.clear()
            for (entry in entries) {
                // Every entry must have both coordinates; !! throws on null, and this runs before
                // the icon check, so it applies even to entries later skipped.
                val lat = entry.latitude!!
                val lng = entry.longitude!!
                val latLng = LatLng(lat.toDouble(), lng.toDouble())
                // An entry without a bitmap in iconMap is skipped by continue and gets no marker.
                val bitmapDescriptor = iconMap[entry.id]
                    ?.let { BitmapDescriptorFactory.fromBitmap(it) } ?: continue
                val marker = map.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title(entry.title)
                        .snippet(entry.address)
                        .icon(bitmapDescriptor)
                        .anchor(0.5f, 1.0f),
                )
                // addMarker may return null; otherwise the marker carries its entry id so a click
                // can be traced back to the entry.
                marker?.`object` = entry.id
            }
            // 没有条目时，若有中心坐标，则将相机放大移动到该处。
            if (entries.isEmpty() && initialCenter != null) {
                // Starts from the zoom-3 camera set above.
                map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(initialCenter.first, initialCenter.second),
                        15f,
                    ),
                )
            }
            map.setOnMarkerClickListener(MarkerClickListener(onMarkerClick))
        }
    }
}
