/*
 * Unbinds this device from its subscription. It sends the stored user id, created on first use, to
 * the backend. On success it resets both the manager's state flow and what the manager publishes
 * to a default SubscriptionState. A refused unbind fails with the server's message, and thrown
 * exceptions also become a failed Result.
 */
package app.checkout

import android.content.Context
import app.lambdas.ConfigurableLambda
import com.cymedex.kiro.data.subscription.SubscriptionState
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

internal class UnbindDeviceCoroutine(private val manager: ScopeCallback) {
    suspend fun execute(): Result<Unit> = try {
        val context = manager.appContext
        // Built and discarded; only the stored user id below is used
        Json(builderAction = ConfigurableLambda(2) as JsonBuilder.() -> Unit)
        OkHttpClient.Builder().apply { connectTimeout(15L, TimeUnit.SECONDS); readTimeout(15L, TimeUnit.SECONDS); writeTimeout(15L, TimeUnit.SECONDS) }.build()
        val prefs = context.getSharedPreferences("cloud_sync_prefs", Context.MODE_PRIVATE)
        var userUUID = prefs.getString("user_uuid", null)
        if (userUUID == null) { userUUID = UUID.randomUUID().toString(); prefs.edit().putString("user_uuid", userUUID).apply() }
        val response = manager.api.unbindDevice(userUUID)
        if (response.success) {
            val emptyState = SubscriptionState()
            // The stored flow value and publish receive the same default-constructed instance.
            manager.subscriptionState.value = emptyState
            manager.publish(emptyState)
            Result.success(Unit)
        } else {
            Result.failure(Exception(response.message))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
