package app.checkout

import android.util.Log
import app.lambdas.ConfigurableLambda
import com.cymedex.kiro.data.subscription.CheckSubscriptionRequest
import com.cymedex.kiro.data.subscription.CheckoutSessionRequest
import com.cymedex.kiro.data.subscription.CheckoutSessionResponse
import com.cymedex.kiro.data.subscription.PortalSessionRequest
import com.cymedex.kiro.data.subscription.PortalSessionResponse
import com.cymedex.kiro.data.subscription.SubscriptionState
import com.cymedex.kiro.data.subscription.UnbindDeviceRequest
import com.cymedex.kiro.data.subscription.UnbindResponse
import com.cymedex.kiro.data.subscription.VerifyBindRequest
import com.cymedex.kiro.data.subscription.VerifyBindResponse
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every request body is serialized on the caller's thread, then sent on Dispatchers.IO. Only
 * createPortalSession catches errors; the other calls let exceptions reach the caller.
 */
class SubscriptionApi {
    private val json = j2.j.c(ConfigurableLambda(1))

    /**
     * All three settings use the same 8-second value.
     */
    private val client = u8.q_2(u8.p().apply {
        a(8L, TimeUnit.SECONDS); c(8L, TimeUnit.SECONDS); b(8L, TimeUnit.SECONDS)
    })

    /**
     * Same three settings as client, each at 3 seconds.
     */
    private val pollClient = u8.q_2(u8.p().apply {
        a(3L, TimeUnit.SECONDS); c(3L, TimeUnit.SECONDS); b(3L, TimeUnit.SECONDS)
    })

    private val jsonMediaType = b2.w_2.t("application/json; charset=utf-8")

    companion object

    suspend fun checkSubscription(userUUID: String): SubscriptionState {
        val body = json.b(CheckSubscriptionRequest.serializer(), CheckSubscriptionRequest(userUUID))
        return withContext(Dispatchers.IO) { sendCheckSubscription(body, client) }
    }

    suspend fun createCheckoutSession(userUUID: String, tier: String): CheckoutSessionResponse {
        val body = json.b(CheckoutSessionRequest.serializer(), CheckoutSessionRequest(userUUID, tier))
        // Checkout sessions go through pollClient, so they get the 3-second values rather than 8.
        return withContext(Dispatchers.IO) { sendCheckoutSession(body, pollClient) }
    }

    /**
     * Returns null when the call throws, when success is false, or when url is empty. Errors are
     * logged here, not rethrown.
     */
    suspend fun createPortalSession(userUUID: String): String? = try {
        val body = json.b(PortalSessionRequest.serializer(), PortalSessionRequest(userUUID))
        val response: PortalSessionResponse = withContext(Dispatchers.IO) { sendPortalSession(body, client) }
        val url = response.url
        if (!response.success) { null } else { if (url.length > 0) url else null }
    } catch (e: Exception) {
        Log.e("SubscriptionApi", "createPortalSession failed: ${e.message}")
        null
    }

    suspend fun unbindDevice(userUUID: String): UnbindResponse {
        val body = json.b(UnbindDeviceRequest.serializer(), UnbindDeviceRequest(userUUID))
        return withContext(Dispatchers.IO) { sendUnbindDevice(body, client) }
    }

    suspend fun verifyBind(email: String, code: String, userUUID: String): VerifyBindResponse {
        val body = json.b(VerifyBindRequest.serializer(), VerifyBindRequest(email, code, userUUID))
        return withContext(Dispatchers.IO) { sendVerifyBind(body, client) }
    }
}
