package app.about

import B7.A_2
import J0.h1_2
import Q7.a_2
import android.content.Context
import com.google.android.gms.maps.GoogleMapOptions

/** Runs the keyboard action callback, or builds a map view wired to the context's lifecycle. */
class MapViewFactory(
    @JvmField val mapOptionsProvider: a_2?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Kind 0 accepts a null provider and does nothing. The map branch needs one, because
            // the non-null assertion throws otherwise.
            0 -> {
                mapOptionsProvider?.invoke()
                return A_2.a
            }
            else -> {
                val context = o as Context
                val mapView = I5.b_2(context, mapOptionsProvider!!.invoke() as GoogleMapOptions?)
                val componentCallbacks = y6.n_2(mapView)
                // The callbacks are registered on the context, and the tag keeps them together
                // with the lifecycle on the view itself.
                context.registerComponentCallbacks(componentCallbacks)
                val lifecycle = androidx.lifecycle.m_2(mapView)
                mapView.setTag(y6.O_2(componentCallbacks, lifecycle))
                mapView.addOnAttachStateChangeListener(h1_2(lifecycle))
                return mapView
            }
        }
    }
}
