package app.devicelink

import androidx.compose.runtime.MutableState
import app.checkout.suspendBlock
import app.locale.LocaleConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the send-code action with the entered value, then the success step
 * with the returned string on the main dispatcher. If the action or the
 * success step throws, the error step runs on the main dispatcher instead.
 */
suspend fun sendCodeCoroutine(
    sendCode: suspend (String) -> String?,
    email: MutableState<String>,
    busy: MutableState<Any?>,
    step: MutableState<Any?>,
    error: MutableState<Any?>,
    strings: LocaleConfig,
) {
    // Only the action runs on the caller's dispatcher. Both follow-up steps run on the main
    // dispatcher.
    try {
        val result = sendCode.invoke(email.value)
        // The string returned by the action is passed on as the message. An exception thrown here
        // also reaches the error step below.
        withContext(Dispatchers.Main, suspendBlock(CodeSendCoroutine(result, busy, step, error, null)))
    } catch (ex: Exception) {
        withContext(Dispatchers.Main, suspendBlock(ErrorMessageCoroutine(ex, strings, busy, error, null)))
    }
}
