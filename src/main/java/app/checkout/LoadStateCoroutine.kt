/*
 * Refreshes the manager, then wraps its current subscription state in a Result, turning any
 * exception into a failure.
 */
package app.checkout

import com.cymedex.kiro.data.subscription.SubscriptionState

internal class LoadStateCoroutine(private val manager: ScopeCallback) {
    suspend fun execute(): Result<SubscriptionState> = try {
        manager.refresh()
        Result.success(manager.subscriptionState.value)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
