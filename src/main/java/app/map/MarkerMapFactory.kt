/*
 * Builds an AMap MapView that shows one location. Each invoke creates a new view and calls
 * onCreate with no saved state. It then moves the camera to the given coordinates at zoom 16 and
 * adds one titled marker there. The marker uses markerIcon when one is given and the default
 * marker otherwise.
 */
package app.map

import android.content.Context
import android.graphics.Bitmap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions

/**
 * 地图工厂类。
 *
 * 创建 AMap 地图视图并用于展示单点位置，支持自定义标记图标。
 *
 * @param latitude 纬度
 * @param longitude 经度
 * @param markerIcon 自定义标记图标
 * @param markerTitle 标记标题
 */
class MarkerMapFactory(
    private val latitude: Double,
    private val longitude: Double,
    private val markerIcon: Bitmap?,
    private val markerTitle: String,
) : (Context) -> MapView {
    override fun invoke(ctx: Context): MapView {
        return MapView(ctx).apply {
            onCreate(null)
            // If map is null, the view is returned with no camera move and no marker.
            map?.let { aMap ->
                val latLng = LatLng(latitude, longitude)
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
                if (markerIcon != null) {
                    // Anchor (0.5, 1.0) places the bottom centre of the icon on the point.
                    aMap.addMarker(
                        MarkerOptions()
                            .position(latLng)
                            .title(markerTitle)
                            .icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
                            .anchor(0.5f, 1.0f),
                    )
                } else {
                    // With no bitmap, the marker keeps its default icon.
                    aMap.addMarker(
                        MarkerOptions()
                            .position(latLng)
                            .title(markerTitle),
                    )
                }
            }
        }
    }
}
