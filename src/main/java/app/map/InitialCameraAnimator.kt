/*
 * Returns a coroutine block that, when run, animates the map camera to initialCenter, but only
 * when entries is empty and a center is given; otherwise the block does nothing.
 */
package app.map

import com.google.maps.android.compose.CameraPositionState as MapState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.cymedex.kiro.data.model.Entry
import kotlinx.coroutines.CoroutineScope

/**
 * 当没有条目且有中心坐标时，将相机动画移动到中心坐标。
 */
fun animateInitialCamera(
    entries: List<Entry>,
    initialCenter: Pair<Double, Double>?,
    cameraAnimator: MapState,
): suspend CoroutineScope.() -> Unit = {
    if (entries.isEmpty() && initialCenter != null) {
        // The pair is read as latitude first and longitude second.
        val latLng = LatLng(initialCenter.first, initialCenter.second)
        val target = CameraUpdateFactory.newLatLng(latLng)
        cameraAnimator.animate(target, Int.MAX_VALUE)
    }
}
