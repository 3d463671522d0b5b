/*
 * Client for the subscription backend. Each public suspend call serializes a request object to
 * JSON, switches to Dispatchers.IO and passes the body to a sender, which POSTs it through the
 * shared post helper and decodes the typed answer. Two OkHttp clients are kept: one with 8-second
 * timeouts for most calls and one with 3-second timeouts for checkout sessions. The backend
 * address is read from a system property on every request. Only createPortalSession catches errors
 * itself, and the other calls let exceptions reach their callers.
 */
package app.checkout

import android.util.Log
import app.lambdas.ConfigurableLambda
import com.cymedex.kiro.data.subscription.CheckSubscriptionRequest
import com.cymedex.kiro.data.subscription.CheckoutSessionRequest
import com.cymedex.kiro.data.subscription.CheckoutSessionResponse
import com.cymedex.kiro.data.subscription.PortalSessionRequest
import com.cymedex.kiro.data.subscription.PortalSessionResponse
import com.cymedex.kiro.data.subscription.SendCodeResponse
import com.cymedex.kiro.data.subscription.SubscriptionState
import com.cymedex.kiro.data.subscription.UnbindDeviceRequest
import com.cymedex.kiro.data.subscription.UnbindResponse
import com.cymedex.kiro.data.subscription.VerifyBindRequest
import com.cymedex.kiro.data.subscription.VerifyBindResponse
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class SubscriptionApi {
    /**
     * One Json instance encodes every request body and decodes every response in post.
     */
    internal val json = Json(builderAction = ConfigurableLambda(1) as JsonBuilder.() -> Unit)

    /**
     * Default client for check, portal, unbind and verify calls, with 8 seconds allowed for each
     * of connect, read and write.
     */
    internal val client = OkHttpClient.Builder().apply {
        connectTimeout(8L, TimeUnit.SECONDS); readTimeout(8L, TimeUnit.SECONDS); writeTimeout(8L, TimeUnit.SECONDS)
    }.build()

    /**
     * Only createCheckoutSession uses this client, so a checkout request gives up after 3 seconds
     * per phase instead of 8.
     */
    private val pollClient = OkHttpClient.Builder().apply {
        connectTimeout(3L, TimeUnit.SECONDS); readTimeout(3L, TimeUnit.SECONDS); writeTimeout(3L, TimeUnit.SECONDS)
    }.build()

    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    companion object {
        /** Where the backend answers unless the system property `app.backend.url` says otherwise. */
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8787"

        /** The backend's base URL, a setting read here and nowhere else. */
        val baseUrl: String get() = System.getProperty("app.backend.url", DEFAULT_BASE_URL).trimEnd('/')
    }

    /**
     * Errors from the request or from decoding are not caught here and propagate to the caller.
     */
    suspend fun checkSubscription(userUUID: String): SubscriptionState {
        val body = json.encodeToString(CheckSubscriptionRequest.serializer(), CheckSubscriptionRequest(userUUID))
        return withContext(Dispatchers.IO) { sendCheckSubscription(body, client) }
    }

    suspend fun createCheckoutSession(userUUID: String, tier: String): CheckoutSessionResponse {
        val body = json.encodeToString(CheckoutSessionRequest.serializer(), CheckoutSessionRequest(userUUID, tier))
        return withContext(Dispatchers.IO) { sendCheckoutSession(body, pollClient) }
    }

    suspend fun createPortalSession(userUUID: String): String? = try {
        val body = json.encodeToString(PortalSessionRequest.serializer(), PortalSessionRequest(userUUID))
        val response: PortalSessionResponse = withContext(Dispatchers.IO) { sendPortalSession(body, client) }
        val url = response.url
        // Three outcomes collapse into null: success false, success with an empty URL, or, through
        // the catch, any network or decoding error. For example, success true with url "" yields
        // null.
        if (!response.success) { null } else { if (url.length > 0) url else null }
    } catch (e: Exception) {
        Log.e("SubscriptionApi", "createPortalSession failed: ${e.message}")
        null
    }

    suspend fun unbindDevice(userUUID: String): UnbindResponse {
        val body = json.encodeToString(UnbindDeviceRequest.serializer(), UnbindDeviceRequest(userUUID))
        return withContext(Dispatchers.IO) { sendUnbindDevice(body, client) }
    }

    suspend fun verifyBind(email: String, code: String, userUUID: String): VerifyBindResponse {
        val body = json.encodeToString(VerifyBindRequest.serializer(), VerifyBindRequest(email, code, userUUID))
        return withContext(Dispatchers.IO) { sendVerifyBind(body, client) }
    }

    // The senders: each POSTs a JSON body to one path of the backend and decodes its JSON answer.
    // They block, so the calls above run them on Dispatchers.IO; a refused connection, a timeout or
    // an HTTP error status is thrown as an IOException.

    fun sendCheckSubscription(body: String, client: OkHttpClient): SubscriptionState = post("/subscription/check", body, client)

    fun sendCheckoutSession(body: String, client: OkHttpClient): CheckoutSessionResponse = post("/checkout/session", body, client)

    fun sendPortalSession(body: String, client: OkHttpClient): PortalSessionResponse = post("/portal/session", body, client)

    fun sendUnbindDevice(body: String, client: OkHttpClient): UnbindResponse = post("/device/unbind", body, client)

    fun sendVerifyBind(body: String, client: OkHttpClient): VerifyBindResponse = post("/device/verify-bind", body, client)

    /**
     * postSendCode and sendForceUnbind have no suspend wrapper in this class, and post blocks, so
     * a caller has to keep them off the main thread itself.
     */
    fun postSendCode(body: String, client: OkHttpClient): SendCodeResponse = post("/device/send-code", body, client)

    fun sendForceUnbind(body: String, client: OkHttpClient): SendCodeResponse = post("/device/force-unbind", body, client)

    /**
     * T is reified so that decodeFromString can find its serializer, and each sender above fixes T
     * through its return type.
     */
    private inline fun <reified T> post(path: String, body: String, client: OkHttpClient): T {
        // baseUrl is read per request with trailing slashes trimmed, so a configured base ending
        // in '/' does not give a doubled slash before the path.
        val request = Request.Builder().url(baseUrl + path).post(body.toRequestBody(jsonMediaType)).build()
        // execute blocks the calling thread, and use closes the response whether decoding returns
        // or throws.
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            // Any non-2xx status becomes an IOException carrying the code, the path and the raw
            // body. For example, a 500 from /subscription/check reads "HTTP 500 from
            // /subscription/check: ...".
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} from $path: $text")
            // Malformed or mismatched JSON throws a kotlinx serialization exception here, which
            // propagates just like the IOException.
            return json.decodeFromString<T>(text)
        }
    }
}
