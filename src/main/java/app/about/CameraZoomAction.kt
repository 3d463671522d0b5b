/*
 * Moves a Compose map camera onto one fixed point at a zoom that kind selects, as a one-argument
 * callback that receives the camera state.
 */
package app.about

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class CameraZoomAction(
    val target: LatLng,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(param1: Any?): Any? {
        val state = param1 as CameraPositionState
        when (kind) {
            0 -> state.position = CameraPosition(target, 15.0f, 0.0f, 0.0f)
            1 -> state.position = CameraPosition(target, 16.0f, 0.0f, 0.0f)
            else -> state.position = CameraPosition(target, 3.0f, 0.0f, 0.0f)
        }
        return Unit
    }
}
