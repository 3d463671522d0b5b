/*
 * With kind 0 it only calls the stored callback and ignores the argument. With any other kind it
 * treats the argument as a Context and builds a MapView from the options the callback returns. It
 * then registers component callbacks on the context, keeps them together with a lifecycle object
 * in the view's tag, and adds an attach-state listener built from that lifecycle.
 */
package app.about

import J0.h1_2
import android.content.Context
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView

/** Runs the keyboard action callback, or builds a map view wired to the context's lifecycle. */
class MapViewFactory(
    @JvmField val mapOptionsProvider: (() -> Any?)?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // A null callback makes this a no-op.
                mapOptionsProvider?.invoke()
                return Unit
            }
            else -> {
                val context = o as Context
                // Any kind other than 0 needs a non-null callback, or this throws; the callback
                // may return null options.
                val mapView = MapView(context, mapOptionsProvider!!.invoke() as GoogleMapOptions?)
                val componentCallbacks = y6.n_2(mapView)
                context.registerComponentCallbacks(componentCallbacks)
                val lifecycle = androidx.lifecycle.m_2(mapView)
                mapView.setTag(y6.O_2(componentCallbacks, lifecycle))
                mapView.addOnAttachStateChangeListener(h1_2(lifecycle))
                return mapView
            }
        }
    }
}
