package app.checkout

import android.app.Activity
import android.content.Context
import android.util.Log
import app.home.DeferredAction
import app.home.forceUnbindCoroutine
import app.home.sendCodeCoroutine
import app.translate.LanguageSettings
import androidx.compose.runtime.mutableStateOf
import com.cymedex.kiro.data.subscription.SubscriptionState
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The subscription manager: the plan of this install, kept in step with the backend. Each
 * operation's body is one of the coroutine classes beside this file.
 */
class ScopeCallback(context: Context) {
    val appContext: Context = context.applicationContext
    val subscriptionState = MutableStateFlow(SubscriptionState())
    val api = SubscriptionApi()

    fun publish(state: SubscriptionState) {
        subscriptionState.value = state
    }

    /**
     * Asks the backend for this install's plan and publishes it. It runs unattended (at the start,
     * after a purchase), so a failed request is only logged and the plan shown stays as it was.
     */
    suspend fun refresh() {
        try {
            publish(api.checkSubscription(userUUID()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("DirectSubMgr", "refresh failed: ${e.message}")
        }
    }

    /** [refresh], then the plan it left. */
    suspend fun loadState(): Result<SubscriptionState> = LoadStateCoroutine(this).execute()

    /** [refresh] for callers that hold the continuation themselves. */
    fun c(continuation: Continuation<Any?>): Any? = SubscriptionRefreshCoroutine(this)::execute.startCoroutineUninterceptedOrReturn(continuation)

    /** Opens the backend's checkout page for [tier] in the browser; the plan changes only on a later refresh. */
    @JvmName("launchPurchase")
    suspend fun launchPurchase(activity: Activity, tier: SubscriptionTier): Result<Unit> =
        PurchaseCoroutine(this, tier, activity).execute()

    /** Opens the backend's page for managing the subscription in the browser. */
    @JvmName("perform")
    suspend fun perform(activity: Activity): Result<Unit> = PortalSessionCoroutine(this, activity).execute()

    /** [perform] from a click, launched on its own. */
    fun openManageSubscription(activity: Activity) {
        DeferredAction(3, this, activity)()
    }

    /** Binds this install to the subscription of [email], proven by the e-mailed [code]; gives the new plan. */
    @JvmName("verifyBind")
    suspend fun verifyBind(email: String, code: String): Result<SubscriptionState> =
        VerifyBindCoroutine(this, email, code).execute()

    /** [verifyBind] for callers that hold the continuation themselves. */
    fun g(email: String, code: String, continuation: Continuation<Any?>): Any? =
        suspend { verifyBind(email, code) }.startCoroutineUninterceptedOrReturn(continuation)

    /** Unlinks this install from its subscription; on success it is on the free plan again. */
    @JvmName("unbindDevice")
    suspend fun unbindDevice(): Result<Unit> = UnbindDeviceCoroutine(this).execute()

    /** E-mails a code to [email] for binding; null when sent, otherwise the message to show. */
    suspend fun sendCode(email: String, settings: LanguageSettings): String? =
        sendCodeCoroutine(email, this, settings, mutableStateOf(settings.languageState.value))

    /**
     * Frees every device slot of the subscription the e-mailed [code] was sent for; null when
     * done, otherwise the backend's message.
     */
    suspend fun forceUnbind(code: String): String? = forceUnbindCoroutine(this)(code)?.ifEmpty { null }

    /** The id of this install that the backend knows it by, made and saved on first use. */
    internal fun userUUID(): String {
        val prefs = appContext.getSharedPreferences("cloud_sync_prefs", Context.MODE_PRIVATE)
        var userUUID = prefs.getString("user_uuid", null)
        if (userUUID == null) { userUUID = UUID.randomUUID().toString(); prefs.edit().putString("user_uuid", userUUID).apply() }
        return userUUID
    }
}
