/*
 * Launches a purchase through the repository, then moves to the main thread to react to the
 * outcome. A successful result runs a block built from refreshMemory. An unsuccessful result runs
 * one built from the repository, messages and context. A thrown exception is logged and answered
 * with a purchase-error toast, also on the main thread.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.util.Log
import app.checkout.ScopeCallback
import app.checkout.SubscriptionTier
import app.checkout.suspendBlock
import app.translate.LanguageSettings
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun purchaseCoroutine(
    repository: ScopeCallback,
    activity: Activity,
    purchase: SubscriptionTier,
    refreshMemory: MutableState<*>,
    model: LanguageSettings,
    context: Context
) {
    try {
        val purchaseResult = repository.launchPurchase(activity, purchase)
        if (purchaseResult.isSuccess) {
            withContext(Dispatchers.Main, suspendBlock(SessionRefreshCoroutine(refreshMemory, null)))
        } else {
            withContext(Dispatchers.Main, suspendBlock(NetworkTimeoutToast(repository, model, context, null)))
        }
    } catch (e: Exception) {
        Log.e("AppNavigation", "Purchase failed: ${e.message}", e)
        withContext(Dispatchers.Main) {
            purchaseErrorToast(
                repository = repository,
                messages = model,
                context = context
            )
        }
    }
}
