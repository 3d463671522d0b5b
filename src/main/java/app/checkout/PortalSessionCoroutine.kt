package app.checkout

import android.app.Activity
import android.content.Context
import app.lambdas.ConfigurableLambda
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class PortalSessionCoroutine(private val manager: ScopeCallback, private val activity: Activity) {
    suspend fun execute(): Result<Unit> = try {
        val context = manager.appContext
        // Built and discarded; only the stored user id below is used
        j2.j.c(ConfigurableLambda(2))
        u8.q_2(u8.p().apply { a(15L, TimeUnit.SECONDS); c(15L, TimeUnit.SECONDS); b(15L, TimeUnit.SECONDS) })
        val prefs = context.getSharedPreferences("cloud_sync_prefs", Context.MODE_PRIVATE)
        // A missing id is created and saved once, so later calls reuse it. apply() writes to disk
        // later, but the new value is readable at once.
        var userUUID = prefs.getString("user_uuid", null)
        if (userUUID == null) { userUUID = UUID.randomUUID().toString(); prefs.edit().putString("user_uuid", userUUID).apply() }
        // A null portal URL becomes a failure Result instead of an exception.
        val portalUrl = manager.api.createPortalSession(userUUID) ?: return Result.failure(Exception("Failed to create portal session"))
        // Switches to Main before using the activity.
        withContext(Dispatchers.Main) {
            ViewUrlRedirect(activity, portalUrl).execute()
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
