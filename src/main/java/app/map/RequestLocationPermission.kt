package app.map

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.MutableState
import app.about.StateSetter
import app.callbacks.ConfigurableCallback
import app.input.CallbackAdapter
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * Runs once the location permission is granted (ImageImporter kind 1): asks fused location for one
 * current fix and writes it to [state] as latitude to longitude (StateSetter kind 6). A failure, as
 * where Play services is missing, is logged and leaves the state as it was.
 */
@SuppressLint("MissingPermission")
fun requestLocationPermission(context: Context, state: MutableState<*>) {
    LocationServices.getFusedLocationProviderClient(context)
        .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
        .addOnSuccessListener(CallbackAdapter(StateSetter(6, state), 0))
        .addOnFailureListener(ConfigurableCallback(ConfigurableCallback.KIND_NONE))
}
