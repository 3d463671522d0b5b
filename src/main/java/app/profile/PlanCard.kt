package app.profile

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.checkout.ScopeCallback
import app.checkout.SubscriptionTier
import app.devicelink.DeviceLinkDialog
import app.devicelink.DialogContent
import app.devicelink.MapContentLambda
import app.devicelink.PlanDetailsCardContent
import app.devicelink.PlanSummaryCardContent
import app.devicelink.SubscriptionCardContent
import app.devicelink.TextButtonContent
import app.devicelink.restoreTitle
import app.home.DeferredAction
import app.home.ScreenActionLambda
import app.locale.LocaleConfig
import app.translate.LanguageSettings
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import theme.colors.ThemeColors

/**
 * The profile's card of the current plan and its usage. An active paid plan shows the subscription
 * card (manage in the browser) and the unlink of this device; the free plan shows its usage, the
 * paid tiers to buy (the one that holds the next entry marked) and the restore by e-mail.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun PlanCard(subscriptions: ScopeCallback, settings: LanguageSettings, entryCount: Int) {
    val context = LocalContext.current
    // Read as state: the card keeps its inputs on a language switch, so it would not be composed again.
    val strings = LocaleConfig(settings.languageState.collectAsState().value)
    val state = remember { mutableStateOf(subscriptions.subscriptionState.value) }
    LaunchedEffect(subscriptions) { subscriptions.subscriptionState.collect { state.value = it } }
    val showUnlink = remember { mutableStateOf(false) }
    val showRestore = remember { mutableStateOf(false) }
    if (state.value.tier != SubscriptionTier.FREE && state.value.isActive) {
        ProfileUi.ProfileCard {
            SubscriptionCardContent(subscriptions, context as? Activity, strings, state, entryCount)
            TextButton(onClick = { showUnlink.value = true }, Modifier.padding(start = 8.dp, bottom = 8.dp)) {
                DialogContent(strings, 3)(currentComposer, 0)
            }
        }
    } else {
        val purchasing = remember { mutableStateOf(false) }
        val onSelectTier = remember(subscriptions) { ScreenActionLambda(context, subscriptions, purchasing, settings, 0) }
        val nextTier = SubscriptionTier.entries.first { it != SubscriptionTier.FREE && entryCount < it.limit }
        ProfileUi.ProfileCard {
            PlanSummaryCardContent(strings, entryCount)(this)
            for (tier in SubscriptionTier.entries.filter { it != SubscriptionTier.FREE }) {
                HorizontalDivider(color = ThemeColors.colorAmber)
                Column(Modifier.clickable(onClick = DeferredAction(5, onSelectTier, tier) as () -> Unit)) {
                    PlanDetailsCardContent(tier == nextTier, tier, strings, entryCount, ThemeColors.colorIndigo, ThemeColors.colorBlue)(this)
                }
            }
            HorizontalDivider(color = ThemeColors.colorAmber)
            ProfileUi.iconLabel(Icons.Filled.Restore, strings.restoreTitle()) { showRestore.value = true }
        }
    }
    if (showRestore.value) DeviceLinkDialog(subscriptions, settings, showRestore)
    if (showUnlink.value) {
        AlertDialog(
            onDismissRequest = { showUnlink.value = false },
            confirmButton = {
                Button(
                    onClick = { showUnlink.value = false; GlobalScope.launch { subscriptions.unbindDevice() } },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Red.copy(alpha = 0.8f)),
                ) { TextButtonContent(0, strings) }
            },
            dismissButton = { MapContentLambda(0, showUnlink, strings)() },
            title = { DialogContent(strings, 3)(currentComposer, 0) },
            text = { DialogContent(strings, 4)(currentComposer, 0) },
        )
    }
}
