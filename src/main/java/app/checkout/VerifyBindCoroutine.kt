/*
 * Binds this device to an email account by checking a verification code. The stored user id,
 * created on first use, is sent with the email and code. On success the manager refreshes and its
 * resulting state is returned. A rejected code fails with the server's message, and exceptions
 * also become a failed Result.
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

internal class VerifyBindCoroutine(private val manager: ScopeCallback, private val email: String, private val code: String) {
    suspend fun execute(): Result<SubscriptionState> = try {
        val context = manager.appContext
        // Built and discarded; only the stored user id below is used
        Json(builderAction = ConfigurableLambda(2) as JsonBuilder.() -> Unit)
        OkHttpClient.Builder().apply { connectTimeout(15L, TimeUnit.SECONDS); readTimeout(15L, TimeUnit.SECONDS); writeTimeout(15L, TimeUnit.SECONDS) }.build()
        val prefs = context.getSharedPreferences("cloud_sync_prefs", Context.MODE_PRIVATE)
        var userUUID = prefs.getString("user_uuid", null)
        if (userUUID == null) { userUUID = UUID.randomUUID().toString(); prefs.edit().putString("user_uuid", userUUID).apply() }
        val response = manager.api.verifyBind(email, code, userUUID)
        if (response.success) {
            // The state is read only after refresh returns, so the result is whatever refresh left
            // in the flow.
            manager.refresh()
            Result.success(manager.subscriptionState.value)
        } else {
            Result.failure(Exception(response.message))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
