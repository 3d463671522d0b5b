package app.devicelink

import app.ime.LocationRequestConfig
import X.c0_2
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
    phoneInput: c0_2<String>,
    code: c0_2<String>,
    localizationRef: LocationRequestConfig,
    isBusy: c0_2<Any?>,
    isEnabled: c0_2<Any?>,
    statusType: c0_2<Any?>,
    statusMessage: c0_2<Any?>,
) {
    // The current phone and code values are read once, before the action is invoked.
    try {
        val result = phoneProvider.invoke(phoneInput.value, code.value)
        withContext(Dispatchers.Main) {
            // An exception thrown inside markDoneCoroutine is also caught below and reported
            // through the error step.
            markDoneCoroutine(
                result, localizationRef, isBusy, isEnabled,
                statusType, statusMessage,
            )
        }
    } catch (ex: Exception) {
        withContext(Dispatchers.Main) {
            failureMessageCoroutine(ex, localizationRef, isBusy, statusType)
        }
    }
}
