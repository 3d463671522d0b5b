package app.profile

import androidx.compose.runtime.Composable
import app.checkout.ScopeCallback
import app.translate.LanguageSettings

/** The profile's card of the current plan and its usage. */
@Composable
internal fun PlanCard(subscriptions: ScopeCallback, settings: LanguageSettings, entryCount: Int) {
}
