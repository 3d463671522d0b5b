package app.home

import android.app.Activity
import android.content.Context
import android.util.Log
import app.checkout.SessionScreenContent
import app.checkout.SubscriptionTier
import app.translate.SyncPreferences
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun purchaseCoroutine(
    repository: SessionScreenContent,
    activity: Activity,
    purchase: SubscriptionTier,
    refreshMemory: MutableState<*>,
    model: SyncPreferences,
    context: Context
) {
    try {
        // Any exception from the launch or the refresh lands in the catch below and shows the
        // purchase error toast, not the failure toast.
        val purchaseResult = repository.launchPurchase(activity, purchase)
        if (purchaseResult.isSuccess) {
            // Refresh and toasts run on the main thread; a non-success result shows the timeout
            // toast instead.
            withContext(Dispatchers.Main) {
                sessionRefreshCoroutine(
                    refreshResultMemory = refreshMemory
                )
            }
        } else {
            withContext(Dispatchers.Main) {
                networkTimeoutToast(
                    repository = repository,
                    messages = model,
                    context = context
                )
            }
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
