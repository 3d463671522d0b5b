package app.about

import android.content.Context
import androidx.compose.runtime.MutableState
import app.translate.LanguageSettings

/**
 * The address search that CoordinateFetchAction variant 1 starts only while no search runs: the
 * same lookup as [addressLookupCoroutine], which also clears the busy flag when it ends.
 */
suspend fun geoLookupCoroutine(
    context: Context,
    languageManager: LanguageSettings,
    addressQuery: MutableState<Any?>,
    latitudeState: MutableState<Any?>,
    longitudeState: MutableState<Any?>,
    postalCodeState: MutableState<Any?>,
    prefectureState: MutableState<Any?>,
    loadingState: MutableState<Any?>,
) = addressLookupCoroutine(
    context, languageManager, addressQuery, latitudeState, longitudeState, postalCodeState, prefectureState, loadingState,
)
