/*
 * Looks up the device's current coordinates, reverse-geocodes them, and writes the results into
 * caller-held Compose states, clearing the loading flag at the end.
 */
package app.about

import android.content.Context
import androidx.compose.runtime.MutableState
import app.geocoding.AddressGeocoder
import app.translate.LanguageSettings

suspend fun loadStatsCoroutine(
    context: Context,
    strings: LanguageSettings,
    locationLat: MutableState<Double?>,
    locationLng: MutableState<Double?>,
    locationResolved: MutableState<String?>,
    locationAddress: MutableState<String?>,
    locationLoading: MutableState<Boolean>
) {
    // A null result skips every location write, so earlier state values are kept.
    val coords = AddressGeocoder.currentCoordinates(context)
    if (coords != null) {
        locationLat.value = coords.first
        locationLng.value = coords.second
        val address = AddressGeocoder.resolveAddress(coords.first, coords.second, context, strings.languageCode)
        if (address != null) {
            locationResolved.value = address.placeName
            locationAddress.value = address.fullAddress
        }
    }
    // This runs on both the found and not-found paths, but an exception from either
    // AddressGeocoder call would skip it.
    locationLoading.value = false
}
