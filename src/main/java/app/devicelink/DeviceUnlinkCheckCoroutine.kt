package app.devicelink

import androidx.compose.runtime.MutableState
import app.checkout.suspendBlock
import app.locale.LocaleConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the unlink-check action with the entered value, then the success
 * step with its result on the main dispatcher. If the action or the
 * success step throws, the error step runs on the main dispatcher instead.
 */
suspend fun deviceUnlinkCheckCoroutine(
    unlinkOld: suspend (String) -> Boolean,
    code: MutableState<String>,
    strings: LocaleConfig,
    busy: MutableState<Boolean>,
    step: MutableState<Any?>,
    codeState: MutableState<Any?>,
    error: MutableState<Any?>,
) {
    // The action runs on the caller's dispatcher. Only the success or error step is moved to the
    // main dispatcher.
    try {
        val result = unlinkOld.invoke(code.value)
        withContext(Dispatchers.Main, suspendBlock(ResetEmailCoroutine(result, strings, busy, step, codeState, error, null)))
    } catch (ex: Exception) {
        // This catches exceptions from both the action and resetEmailCoroutine, so a failure after
        // a successful check also ends here.
        withContext(Dispatchers.Main, suspendBlock(EmailErrorCoroutine(ex, strings, busy, error, null)))
    }
}
