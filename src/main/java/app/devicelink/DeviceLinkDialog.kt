package app.devicelink

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.ScopeCallback
import app.home.SuspendDispatchLambda
import app.translate.LanguageSettings
import theme.colors.ThemeColors

/**
 * The dialog restore of a subscription (the plan card's "restore" row): the e-mail, then the
 * e-mailed code, each sent by its click action and answered by its coroutine chain into the states
 * held here. A refused code offers the force-unlink of the old devices with the same code; after
 * it the dialog is back at the e-mail, to send a fresh code. The labels and button contents are
 * bodies of composable lambdas, called here with no changed flags so that they never skip out of
 * a group that is not theirs.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DeviceLinkDialog(subscriptions: ScopeCallback, settings: LanguageSettings, shown: MutableState<Boolean>) {
    val strings = settings.toLocaleConfig()
    val email = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val step = remember { mutableStateOf<Any?>(0) }
    val done = remember { mutableStateOf<Any?>(false) }
    val forceUnlink = remember { mutableStateOf<Any?>(false) }
    val sendCode: suspend (String) -> String? = { subscriptions.sendCode(it.trim(), settings) }
    val unlinkOld: suspend (String) -> Boolean = { subscriptions.forceUnbind(it) == null }
    val sendAction = remember { EmailSubmitAction(strings, email, error, busy, sendCode as (Any?, Any?) -> Any?, step) }
    val verifyAction = remember {
        CodeVerifyAction(strings, code, error, busy, SuspendDispatchLambda(subscriptions, null, 0), email, done, forceUnlink)
    }
    val unlinkAction = remember { CodeSubmitAction(strings, code, error, busy, unlinkOld as (Any?, Any?) -> Any?, code, step) }
    // The card sets its own width: sized by the platform's dialog width, the window and an outlined
    // text field keep remeasuring each other under the test host.
    Dialog(onDismissRequest = { shown.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(
            Modifier.padding(24.dp).fillMaxWidth().clip(RoundedCornerShape(24.dp)).background(ThemeColors.colorRed).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(strings.restoreTitle(), color = ThemeColors.colorBlue, fontSize = 20.sp)
            if (done.value == true) {
                Text(strings.restoreSuccess(), color = ThemeColors.colorBlue)
            } else if (step.value == 0) {
                OutlinedTextField(
                    email.value, { email.value = it; error.value = null }, Modifier.fillMaxWidth(),
                    label = { DialogContent(strings, 1)(currentComposer, 0) }, singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email), shape = RoundedCornerShape(12.dp),
                )
            } else {
                OutlinedTextField(
                    code.value, { code.value = it; error.value = null }, Modifier.fillMaxWidth(),
                    label = { DialogContent(strings, if (forceUnlink.value == true) 2 else 0)(currentComposer, 0) }, singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), shape = RoundedCornerShape(12.dp),
                )
            }
            error.value?.takeIf { it.isNotEmpty() }?.let { Text(it, color = Color.Red, fontSize = 13.sp) }
            if (done.value != true && step.value == 1 && forceUnlink.value == true) {
                Button(
                    onClick = unlinkAction as () -> Unit,
                    enabled = !busy.value,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Red.copy(alpha = 0.8f)),
                ) { DeviceActionButtonContent(strings, busy, 0)(this, currentComposer, 0) }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                MapContentLambda(0, shown, strings)()
                if (done.value != true) {
                    Button(
                        onClick = (if (step.value == 0) sendAction else verifyAction) as () -> Unit,
                        enabled = !busy.value,
                        colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.colorBlue),
                    ) { DeviceActionButtonContent(strings, busy, if (step.value == 0) 1 else 2)(this, currentComposer, 0) }
                }
            }
        }
    }
}
