/*
 * Builds a suspend function that takes a code, serializes a force-unbind request for it, and sends
 * the request on the IO dispatcher. It returns the response's message, which may be null.
 */
package app.home

import app.checkout.ScopeCallback
import com.cymedex.kiro.data.subscription.ForceUnbindRequest
import com.cymedex.kiro.data.subscription.SendCodeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 强制解绑：序列化请求体后在 IO 线程发送，返回响应中的消息
internal fun forceUnbindCoroutine(
    manager: ScopeCallback
): suspend (String) -> String? = { code ->
    val api = manager.api
    val json = api.json
    val request = ForceUnbindRequest(code)
    val body = json.encodeToString(ForceUnbindRequest.serializer(), request)
    withContext<SendCodeResponse>(Dispatchers.IO) {
        api.sendForceUnbind(body, api.client)
    }.message
}
