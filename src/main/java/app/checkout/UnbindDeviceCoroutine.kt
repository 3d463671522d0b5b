package app.checkout

import android.content.Context
import app.lambdas.ConfigurableLambda
import com.cymedex.kiro.data.subscription.SubscriptionState
import java.util.UUID
import java.util.concurrent.TimeUnit

private class UnbindDeviceCoroutine(private val manager: ScopeCallback) {
    suspend fun execute(): Result<Unit> = try {
        val context = manager.appContext
        // Built and discarded; only the stored user id below is used
        j2.j.c(ConfigurableLambda(2))
        u8.q_2(u8.p().apply { a(15L, TimeUnit.SECONDS); c(15L, TimeUnit.SECONDS); b(15L, TimeUnit.SECONDS) })
        val prefs = context.getSharedPreferences("cloud_sync_prefs", Context.MODE_PRIVATE)
        // The same stored id is used as for purchase and portal, so the unbind targets this
        // install.
        var userUUID = prefs.getString("user_uuid", null)
        if (userUUID == null) { userUUID = UUID.randomUUID().toString(); prefs.edit().putString("user_uuid", userUUID).apply() }
        val response = manager.api.unbindDevice(userUUID)
        // On success the local state resets to a default SubscriptionState. The store is set
        // before publish, so anything reading the store during publish already sees the reset.
        if (response.success) {
            val emptyState = SubscriptionState()
            manager.store.value = emptyState
            manager.publish(emptyState)
            Result.success(Unit)
        } else {
            Result.failure(Exception(response.message))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
