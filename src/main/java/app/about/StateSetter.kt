/*
 * StateSetter is a one-argument function object that stores its argument into a Compose
 * MutableState. Its kind decides how the argument and state are cast.
 */
package app.about

import androidx.compose.runtime.MutableState
import android.location.Location

/**
 * For every kind except 6, state must hold a String. For kind 6 it must hold a nullable Pair of
 * Doubles.
 */
class StateSetter(
    val kind: Int,
    val state: MutableState<*>,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?) {
        // Kinds 0 to 4 and any unlisted kind store p1 as a String. A non-String or null p1 throws
        // at that cast.
        when (kind) {
            0 -> (state as MutableState<String>).value = p1 as String
            1 -> (state as MutableState<String>).value = p1 as String
            2 -> (state as MutableState<String>).value = p1 as String
            3 -> (state as MutableState<String>).value = p1 as String
            4 -> (state as MutableState<String>).value = p1 as String
            5 -> {
                val text = p1 as String
                // Reading the catalogue makes sure it is initialized.
                CategoryCatalog.categories
                (state as MutableState<String>).value = text
            }
            6 -> {
                // A null location leaves the state unchanged.
                val loc = p1 as Location?
                if (loc != null) {
                    loc.latitude
                    loc.longitude
                    loc.accuracy
                    (state as MutableState<Pair<Double, Double>?>).value =
                        loc.latitude to loc.longitude
                }
            }
            else -> (state as MutableState<String>).value = p1 as String
        }
    }
}
