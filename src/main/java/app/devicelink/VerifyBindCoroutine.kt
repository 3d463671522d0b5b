package app.devicelink

import androidx.compose.runtime.MutableState
import app.checkout.suspendBlock
import app.locale.LocaleConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the verify-bind action with the entered phone and code, then the
 * success step with its result on the main dispatcher. If the action or
 * the success step throws, the error step runs on the main dispatcher
 * instead.
 */
suspend fun verifyBindCoroutine(
    phoneProvider: suspend (String, String) -> Boolean,
    phoneInput: MutableState<String>,
    code: MutableState<String>,
    localizationRef: LocaleConfig,
    isBusy: MutableState<Any?>,
    isEnabled: MutableState<Any?>,
    statusType: MutableState<Any?>,
    statusMessage: MutableState<Any?>,
) {
    // The current phone and code values are read once, before the action is invoked.
    try {
        val result = phoneProvider.invoke(phoneInput.value, code.value)
        // An exception thrown inside MarkDoneCoroutine is also caught below and reported
        // through the error step.
        withContext(Dispatchers.Main, suspendBlock(MarkDoneCoroutine(result, localizationRef, isBusy, isEnabled, statusType, statusMessage, null)))
    } catch (ex: Exception) {
        withContext(Dispatchers.Main, suspendBlock(FailureMessageCoroutine(ex, localizationRef, isBusy, statusType, null)))
    }
}
