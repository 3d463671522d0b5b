package app.geocoding

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Locale
import kotlin.coroutines.resume

/**
 * Coordinates for the entry form: an address typed by the user to coordinates, the device's
 * current position, and coordinates back to a place name and address. The app.location name of
 * this class is the same one.
 */
object AddressGeocoder {

    /**
     * A forward-geocoding hit. The address search hands [postalCode] and [prefecture] on to the
     * form's place name and address, so they hold the place's short name and its whole address.
     */
    data class GeocodeResult(
        val latitude: Double,
        val longitude: Double,
        val postalCode: String?,
        val prefecture: String?,
    )

    /** A reverse-geocoding hit: a short name for the place and the whole address on one line. */
    data class ResolvedAddress(val placeName: String, val fullAddress: String)

    private const val CURRENT_LOCATION_TIMEOUT_MS = 10_000L

    /** The first place Android's geocoder finds for [query], or null when none (or no geocoder). */
    suspend fun geocode(context: Context, query: String, languageCode: String): GeocodeResult? =
        withContext(Dispatchers.IO) {
            val address = lookup { geocoder(context, languageCode).getFromLocationName(query, 1) }
                ?: return@withContext null
            val place = describe(address)
            GeocodeResult(address.latitude, address.longitude, place.placeName, place.fullAddress)
        }

    /**
     * The device's position: the newest last-known fix of any provider, else one fresh fix (waited
     * for at most ten seconds). Null without a location permission or a fix.
     */
    suspend fun currentCoordinates(context: Context): Pair<Double, Double>? {
        if (!hasLocationPermission(context)) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        val location = lastKnown(manager) ?: freshFix(context, manager) ?: return null
        return location.latitude to location.longitude
    }

    /** The place name and full address at the coordinates, or null when the geocoder finds none. */
    suspend fun resolveAddress(
        latitude: Double,
        longitude: Double,
        context: Context,
        languageCode: String,
    ): ResolvedAddress? = withContext(Dispatchers.IO) {
        val address = lookup { geocoder(context, languageCode).getFromLocation(latitude, longitude, 1) }
            ?: return@withContext null
        describe(address)
    }

    /** A short name for the place and its whole address on one line. */
    private fun describe(address: Address): ResolvedAddress {
        val fullAddress = (0..address.maxAddressLineIndex).mapNotNull { address.getAddressLine(it) }
            .joinToString(", ")
            .ifEmpty { listOfNotNull(address.adminArea, address.locality, address.thoroughfare).joinToString(" ") }
        val placeName = address.featureName ?: address.thoroughfare ?: address.locality ?: fullAddress
        return ResolvedAddress(placeName, fullAddress)
    }

    /** The country at the coordinates in the UI language, or null when the geocoder finds none. */
    suspend fun countryName(latitude: Double, longitude: Double, context: Context, languageCode: String): String? =
        withContext(Dispatchers.IO) { lookup { geocoder(context, languageCode).getFromLocation(latitude, longitude, 1) }?.countryName }

    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private fun geocoder(context: Context, languageCode: String) =
        Geocoder(context, Locale.forLanguageTag(languageCode))

    // The blocking lookups are deprecated from API 33 on but still answer; an I/O failure (no
    // network, no service) counts as no result.
    private inline fun lookup(block: () -> List<Address>?): Address? =
        try {
            block()?.firstOrNull()
        } catch (e: Exception) {
            null
        }

    @SuppressLint("MissingPermission")
    private fun lastKnown(manager: LocationManager): Location? =
        manager.getProviders(true)
            .mapNotNull { provider -> runCatching { manager.getLastKnownLocation(provider) }.getOrNull() }
            .maxByOrNull { it.time }

    @SuppressLint("MissingPermission")
    private suspend fun freshFix(context: Context, manager: LocationManager): Location? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return null
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) } ?: return null
        return withTimeoutOrNull(CURRENT_LOCATION_TIMEOUT_MS) {
            suspendCancellableCoroutine { continuation ->
                val signal = CancellationSignal()
                continuation.invokeOnCancellation { signal.cancel() }
                manager.getCurrentLocation(provider, signal, ContextCompat.getMainExecutor(context)) { location ->
                    if (continuation.isActive) continuation.resume(location)
                }
            }
        }
    }
}
