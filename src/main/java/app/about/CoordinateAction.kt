/*
 * Binds one entry and a callback into a no-argument action that hands the entry's latitude and
 * longitude to the callback when run.
 */
package app.about

import com.cymedex.kiro.data.model.Entry

class CoordinateAction(
    val onCoordinates: (Double, Double) -> Any?,
    val entry: Entry,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Both kinds pass the entry's coordinates to the callback.
        when (kind) {
            0 -> {
                // Both coordinates must be non-null, or NullPointerException is thrown before the
                // callback runs.
                val latitude = entry.latitude!!
                val longitude = entry.longitude!!
                onCoordinates(latitude, longitude)
            }

            else -> {
                val latitude = entry.latitude!!
                val longitude = entry.longitude!!
                onCoordinates(latitude, longitude)
            }
        }
        return Unit
    }
}
