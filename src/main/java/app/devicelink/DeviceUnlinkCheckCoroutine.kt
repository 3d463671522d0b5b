package app.devicelink

import app.ime.LocationRequestConfig
import X.c0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the unlink-check action with the entered value, then the success
 * step with its result on the main dispatcher. If the action or the
 * success step throws, the error step runs on the main dispatcher instead.
 */
suspend fun deviceUnlinkCheckCoroutine(
    hintProvider: suspend (String) -> Boolean,
    passwordInput: c0_2<String>,
    localizationRef: LocationRequestConfig,
    isBusy: c0_2<Boolean>,
    isEnabled: c0_2<Any?>,
    statusType: c0_2<Any?>,
    statusMessage: c0_2<Any?>,
) {
    // The action runs on the caller's dispatcher. Only the success or error step is moved to the
    // main dispatcher.
    try {
        val result = hintProvider.invoke(passwordInput.value)
        withContext(Dispatchers.Main) {
            resetEmailCoroutine(
                result, localizationRef, isBusy,
                isEnabled, statusType, statusMessage,
            )
        }
    } catch (ex: Exception) {
        // This catches exceptions from both the action and resetEmailCoroutine, so a failure after
        // a successful check also ends here.
        withContext(Dispatchers.Main) {
            emailErrorCoroutine(ex, localizationRef, isBusy, statusMessage)
        }
    }
}
