package app.devicelink

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.checkout.ScopeCallback
import app.home.DeferredAction
import app.translate.LanguageSettings
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

/**
 * The full-screen restore of a subscription (the paywall's "restore" link): [DeviceLinkContent]
 * with its state held here and its callbacks answered by the subscription manager. Back closes
 * [shown] and refreshes the plan.
 */
@Composable
fun DeviceLinkScreen(subscriptions: ScopeCallback, settings: LanguageSettings, shown: MutableState<Boolean>) {
    val strings = settings.toLocaleConfig()
    val scope = rememberCoroutineScope()
    DeviceLinkContent(
        strings,
        onSendCode = { email, done ->
            scope.launch {
                val message = try { subscriptions.sendCode(email.trim(), settings) } catch (e: CancellationException) { throw e } catch (e: Exception) { e.message ?: strings.requestFailed() }
                done(message == null, message)
            }
        },
        onSubmitCode = { email, code, done ->
            scope.launch {
                subscriptions.verifyBind(email.trim(), code).fold(
                    { done(true, null, false) },
                    // The backend refuses a bind into a subscription whose device slots are full with this message.
                    { done(false, it.message ?: strings.requestFailed(), it.message == "Device limit reached") },
                )
            }
        },
        onVerifyEmail = { code, done ->
            scope.launch {
                val message = try { subscriptions.forceUnbind(code) } catch (e: CancellationException) { throw e } catch (e: Exception) { e.message ?: strings.requestFailed() }
                done(message == null, message)
            }
        },
        onBack = remember(shown, subscriptions) { DeferredAction(4, shown, subscriptions) } as () -> Unit,
        isRestoreShown = remember { mutableStateOf(false) },
        step = remember { mutableStateOf(0) },
        email = remember { mutableStateOf("") },
        errorMessage = remember { mutableStateOf<String?>(null) },
        isLoading = remember { mutableStateOf(false) },
        code = remember { mutableStateOf("") },
        showForceUnlock = remember { mutableStateOf(false) },
    )()
}
