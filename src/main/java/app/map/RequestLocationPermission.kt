package app.map

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.about.StateSetter
import app.geocoding.AddressGeocoder

/**
 * Runs once the location permission is granted: asks for one current fix and writes it to [state]
 * as latitude to longitude (StateSetter kind 6). Without a grant, or without a provider, the state
 * is left as it was.
 */
@SuppressLint("MissingPermission")
fun requestLocationPermission(context: Context, state: MutableState<*>) {
    if (!AddressGeocoder.hasLocationPermission(context)) return
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
    val onLocation = StateSetter(6, state)
    val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        .firstOrNull { manager.isProviderEnabled(it) } ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        manager.getCurrentLocation(provider, null, ContextCompat.getMainExecutor(context)) { onLocation(it) }
    } else {
        onLocation(manager.getLastKnownLocation(provider))
    }
}
