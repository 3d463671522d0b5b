/*
 * Hands the activity to the bridge's perform call from a suspending function.
 */
package app.devicelink

import android.app.Activity
import app.checkout.ScopeCallback

suspend fun activityActionCoroutine(bridge: ScopeCallback, activity: Activity) {
    bridge.perform(activity)
}
