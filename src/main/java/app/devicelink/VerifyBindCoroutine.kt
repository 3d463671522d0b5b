package app.devicelink

import androidx.compose.runtime.MutableState
import app.checkout.suspendBlock
import app.locale.LocaleConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the verify-bind action with the entered e-mail and code, then the
 * success step with its result on the main dispatcher. If the action or
 * the success step throws, the error step runs on the main dispatcher
 * instead.
 */
suspend fun verifyBindCoroutine(
    verifyBind: suspend (String, String) -> Boolean,
    email: MutableState<String>,
    code: MutableState<String>,
    strings: LocaleConfig,
    busy: MutableState<Any?>,
    done: MutableState<Any?>,
    error: MutableState<Any?>,
    forceUnlink: MutableState<Any?>,
) {
    // The current e-mail and code values are read once, before the action is invoked.
    try {
        val result = verifyBind.invoke(email.value, code.value)
        // An exception thrown inside MarkDoneCoroutine is also caught below and reported
        // through the error step.
        withContext(Dispatchers.Main, suspendBlock(MarkDoneCoroutine(result, strings, busy, done, error, forceUnlink, null)))
    } catch (ex: Exception) {
        withContext(Dispatchers.Main, suspendBlock(FailureMessageCoroutine(ex, strings, busy, error, null)))
    }
}
