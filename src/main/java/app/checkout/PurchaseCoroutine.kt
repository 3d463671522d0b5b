package app.checkout

import android.app.Activity
import android.content.Context
import android.util.Log
import app.lambdas.ConfigurableLambda
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * request.id is sent to the server as the tier.
 */
private class PurchaseCoroutine(private val manager: ScopeCallback, private val request: SubscriptionTier, private val activity: Activity) {
    suspend fun execute(): Result<Unit> = try {
        val context = manager.appContext
        // Built and discarded; only the stored user id below is used
        j2.j.c(ConfigurableLambda(2))
        u8.q_2(u8.p().apply { a(15L, TimeUnit.SECONDS); c(15L, TimeUnit.SECONDS); b(15L, TimeUnit.SECONDS) })
        val prefs = context.getSharedPreferences("cloud_sync_prefs", Context.MODE_PRIVATE)
        // The id is reused if stored; otherwise a random one is generated and saved for later
        // calls.
        var userUUID = prefs.getString("user_uuid", null)
        if (userUUID == null) { userUUID = UUID.randomUUID().toString(); prefs.edit().putString("user_uuid", userUUID).apply() }
        val result = manager.api.createCheckoutSession(userUUID, request.id)
        Z7.o_2.H0(50, result.url)
        // A response counts as failed if success is false or url is empty. The server message
        // becomes the exception text.
        if (!result.success || result.url.length <= 0) {
            Log.e("DirectSubMgr", "startPurchase: failed - ${result.message}")
            Result.failure(Exception(result.message))
        } else {
            // The redirect runs on Main because it uses the activity.
            withContext(Dispatchers.Main) {
                CheckoutRedirect(activity, result).execute()
            }
            Result.success(Unit)
        }
    } catch (e: Exception) {
        // Exceptions are logged with their stack trace, then returned as a failure Result.
        Log.e("DirectSubMgr", "startPurchase failed: ${e.message}", e)
        Result.failure(e)
    }
}
