/*
 * Starts a subscription purchase for the chosen tier. It gets the device's stored user id,
 * creating one on first use, and requests a checkout session from the backend. On success it hands
 * the response to a checkout redirect on the main thread. Failures are logged under one tag and
 * returned as a failed Result.
 */
package app.checkout

import android.app.Activity
import android.content.Context
import android.util.Log
import app.lambdas.ConfigurableLambda
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

internal class PurchaseCoroutine(private val manager: ScopeCallback, private val request: SubscriptionTier, private val activity: Activity) {
    suspend fun execute(): Result<Unit> = try {
        val context = manager.appContext
        // Built and discarded; only the stored user id below is used
        Json(builderAction = ConfigurableLambda(2) as JsonBuilder.() -> Unit)
        OkHttpClient.Builder().apply { connectTimeout(15L, TimeUnit.SECONDS); readTimeout(15L, TimeUnit.SECONDS); writeTimeout(15L, TimeUnit.SECONDS) }.build()
        val prefs = context.getSharedPreferences("cloud_sync_prefs", Context.MODE_PRIVATE)
        var userUUID = prefs.getString("user_uuid", null)
        // A newly created id is written with apply, so the save finishes in the background while
        // this call goes on using the id.
        if (userUUID == null) { userUUID = UUID.randomUUID().toString(); prefs.edit().putString("user_uuid", userUUID).apply() }
        val result = manager.api.createCheckoutSession(userUUID, request.id)
        result.url.take(50)
        // An answer flagged successful but with an empty URL still fails, with the server's
        // message as the error text.
        if (!result.success || result.url.length <= 0) {
            Log.e("DirectSubMgr", "startPurchase: failed - ${result.message}")
            Result.failure(Exception(result.message))
        } else {
            withContext(Dispatchers.Main, suspendBlock(CheckoutRedirect(activity, result, null)))
            Result.success(Unit)
        }
    } catch (e: Exception) {
        // Network errors, HTTP error statuses and decoding errors thrown by the API all end here.
        Log.e("DirectSubMgr", "startPurchase failed: ${e.message}", e)
        Result.failure(e)
    }
}
