package app.devicelink

import app.checkout.ScopeCallback

/**
 * Re-fetches the subscription state through [ScopeCallback.refresh];
 * the returned result is not used.
 */
internal suspend fun ScopeCallback.refreshSubscription() {
    // This suspends until the refresh finishes, so callers can order later work after it.
    this.loadState()
}
