/*
 * Runs a subscription refresh on the manager and lets any exception propagate to the caller.
 */
package app.checkout

internal class SubscriptionRefreshCoroutine(private val manager: ScopeCallback) {
    suspend fun execute() { manager.refresh() }
}
