/*
 * Opens the subscription management portal. It reads the device's user id from shared preferences,
 * creating one on first use, asks the backend for a portal URL and hands that URL to a redirect
 * run on the main thread. Any exception, or a missing URL, ends as a failed Result instead of
 * propagating.
 */
package app.checkout

import android.app.Activity
import android.content.Context
import app.lambdas.ConfigurableLambda
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

internal class PortalSessionCoroutine(private val manager: ScopeCallback, private val activity: Activity) {
    suspend fun execute(): Result<Unit> = try {
        val context = manager.appContext
        // Built and discarded; only the stored user id below is used
        Json(builderAction = ConfigurableLambda(2) as JsonBuilder.() -> Unit)
        OkHttpClient.Builder().apply { connectTimeout(15L, TimeUnit.SECONDS); readTimeout(15L, TimeUnit.SECONDS); writeTimeout(15L, TimeUnit.SECONDS) }.build()
        val prefs = context.getSharedPreferences("cloud_sync_prefs", Context.MODE_PRIVATE)
        var userUUID = prefs.getString("user_uuid", null)
        // The first run saves a random id and later runs reuse it, so every request from this
        // device sends the same id.
        if (userUUID == null) { userUUID = UUID.randomUUID().toString(); prefs.edit().putString("user_uuid", userUUID).apply() }
        // createPortalSession returns null for an unsuccessful answer, an empty URL or a caught
        // error, and all three map to this one failure.
        val portalUrl = manager.api.createPortalSession(userUUID) ?: return Result.failure(Exception("Failed to create portal session"))
        // The redirect works with the Activity, so it is switched onto the Android main thread.
        withContext(Dispatchers.Main, suspendBlock(ViewUrlRedirect(activity, portalUrl, null)))
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
