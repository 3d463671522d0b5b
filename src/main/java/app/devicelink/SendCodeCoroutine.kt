package app.devicelink

import app.ime.LocationRequestConfig
import X.c0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the send-code action with the entered value, then the success step
 * with the returned string on the main dispatcher. If the action or the
 * success step throws, the error step runs on the main dispatcher instead.
 */
suspend fun sendCodeCoroutine(
    phoneProvider: suspend (String) -> String,
    phoneInput: c0_2<String>,
    isBusy: c0_2<Any?>,
    statusType: c0_2<Any?>,
    statusMessage: c0_2<Any?>,
    localizationRef: LocationRequestConfig,
) {
    // Only the action runs on the caller's dispatcher. Both follow-up steps run on the main
    // dispatcher.
    try {
        val result = phoneProvider.invoke(phoneInput.value)
        withContext(Dispatchers.Main) {
            // The string returned by the action is passed on as phone. An exception thrown here
            // also reaches the error step below.
            codeSendCoroutine(
                phone = result, isBusy = isBusy,
                statusType = statusType, statusMessage = statusMessage,
            )
        }
    } catch (ex: Exception) {
        withContext(Dispatchers.Main) {
            errorMessageCoroutine(
                ex, localizationRef,
                isBusy, statusMessage,
            )
        }
    }
}
