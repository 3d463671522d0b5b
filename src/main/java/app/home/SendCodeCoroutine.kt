/*
 * Asks the server to send a code to an email, tagging the request with the app language and a
 * per-install identifier kept in shared preferences. The request is encoded with the repository
 * API's Json and posted on the IO dispatcher. It returns null when the server reports success.
 * Otherwise it returns the server's message, with the no-subscription case replaced by localized
 * text.
 */
package app.home

import app.checkout.ScopeCallback
import app.translate.AppLanguage
import app.translate.LanguageSettings
import androidx.compose.runtime.MutableState
import com.cymedex.kiro.data.subscription.SendCodeRequest
import com.cymedex.kiro.data.subscription.SendCodeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

suspend fun sendCodeCoroutine(
    email: String,
    repository: ScopeCallback,
    messages: LanguageSettings,
    memory: MutableState<AppLanguage>
): String? {
    val language = memory.value.code
    val appContext = repository.appContext
    Json { }
    val client = OkHttpClient.Builder()
        .connectTimeout(15, java.util.concurrent.TimeUnit.SECONDS)
        .readTimeout(15, java.util.concurrent.TimeUnit.SECONDS)
        .writeTimeout(15, java.util.concurrent.TimeUnit.SECONDS)
        .build()

    val prefs = appContext.getSharedPreferences("cloud_sync_prefs", android.content.Context.MODE_PRIVATE)
    // The identifier is created once and stored, and later calls reuse it, so every request from
    // this install carries the same value.
    val uuid = prefs.getString("user_uuid", null) ?: run {
        val newUuid = java.util.UUID.randomUUID().toString()
        prefs.edit().putString("user_uuid", newUuid).apply()
        newUuid
    }

    val api = repository.api
    val request = SendCodeRequest(email, uuid, language)
    val body = api.json.encodeToString(SendCodeRequest.serializer(), request)
    val resp: SendCodeResponse = withContext(Dispatchers.IO) {
        api.postSendCode(body, api.client)
    }

    if (!resp.success) {
        val localizedMessage = resp.message.let { msg ->
            when {
                // Only messages containing this substring are translated; any other failure
                // message is passed back unchanged.
                msg.contains("No subscription found") ->
                    messages.toLocaleConfig().localized(
                        "该订阅邮件查询不到",
                        "No subscription found for this email",
                        "このメールアドレスのサブスクリプションが見つかりません",
                        "이 이메일로 등록된 구독을 찾을 수 없습니다",
                        "該訂閱郵件查詢不到"
                    )
                else -> msg
            }
        }
        return localizedMessage
    }
    return null
}
