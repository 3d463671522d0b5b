/*
 * Draws a bottom navigation row with four tab items and a raised circular add button between the
 * second and third items. Each tab item gets a localized label, a selected flag computed by
 * comparing against selectedTab, and a TabSelector click handler with a tab index from 0 to 3. The
 * add button's handler is a kind-0 HomeAction built from the state holder and the entry list
 * state. It writes to onTabSelected, onAction or onSettings depending on whether the entry limit
 * allows another entry. The whole row is keyed on items.value, so a change to that value rebuilds
 * every remembered handler inside it.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.checkout.ScopeCallback
import app.checkout.SubscriptionTier
import app.components.FileNameGenerator
import theme.colors.ThemeColors
import app.translate.LanguageSettings
import androidx.navigation.NavController
import com.cymedex.kiro.data.model.Entry

/**
 * Go by how HomeAction uses these states: selectedTabState holds the entry list, onTabSelected
 * receives true when an entry may be added, onAction receives the tier needed for one more entry,
 * and onSettings is flagged through FileNameGenerator.setFlag when the limit is reached.
 */
class HomeScreenContent(
    val items: MutableState<*>,
    val stateHolder: ScopeCallback,
    val selectedTabState: MutableState<List<Entry>>,
    val strings: LanguageSettings,
    val navController: NavController,
    val selectedTab: MutableState<HomeTab>,
    val onTabSelected: MutableState<Boolean?>,
    val onAction: MutableState<SubscriptionTier?>,
    val onSettings: MutableState<Boolean?>,
) : @Composable () -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Keying on items.value makes Compose treat the row as a new group whenever that value
        // changes. The remembered TabSelector and HomeAction instances are then created again
        // instead of reused.
        key(items.value) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 28.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each of the four tab boxes takes weight 1f, while the add button has a fixed
                // 52.dp size, so the tabs split the remaining width equally.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // localized receives five label variants, the second of which is the English
                    // text. The TabSelector is remembered with navController as its key, so it is
                    // rebuilt only when the controller changes.
                    FileNameGenerator.NavItem(
                        HomeTab.home.icon,
                        strings.toLocaleConfig().localized("\u9996\u9875", "Home", "\u30db\u30fc\u30e0", "\ud648", "\u9996\u9801"),
                        selectedTab.value == HomeTab.home,
                        remember(navController) { TabSelector(navController, selectedTab, 0) } as () -> Unit,
                    )
                }
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    FileNameGenerator.NavItem(
                        HomeTab.map.icon,
                        strings.toLocaleConfig().localized("\u5730\u56fe", "Map", "\u30de\u30c3\u30d7", "\uc9c0\ub3c4", "\u5730\u5716"),
                        selectedTab.value == HomeTab.map,
                        remember(navController) { TabSelector(navController, selectedTab, 1) } as () -> Unit,
                    )
                }
                // The cached action is keyed only on the state holder and the entry list state.
                // The three output states captured at creation stay in use until one of those keys
                // changes or the surrounding key group restarts.
                val onPlusClick = remember(stateHolder, selectedTabState) {
                    HomeAction(stateHolder, selectedTabState, onTabSelected, onAction, onSettings, 0)
                }
                // The same CircleShape is used for both the shadow and the clip, so both follow
                // one circular outline.
                val w = CircleShape
                // The negative y offset lifts the button 12.dp out of the row's vertical center.
                // Because clip comes before background, the rectangular blue fill is only visible
                // inside the circle.
                Box(
                    modifier = Modifier
                        .offset(x = 0.dp, y = (-12).dp)
                        .size(52.dp)
                        .shadow(8.dp, w)
                        .clip(w)
                        .background(ThemeColors.colorBlue, RectangleShape)
                        .clickable(onClick = onPlusClick as () -> Unit),
                    contentAlignment = Alignment.Center,
                ) {
                    // A 20.dp plus icon sits centered in the 52.dp circle; "Add" is its content
                    // description.
                    Icon(
                        Icons.Filled.Add,
                        "Add",
                        Modifier.size(20.dp),
                        tint = ThemeColors.colorOrange,
                    )
                }
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    FileNameGenerator.NavItem(
                        HomeTab.collection.icon,
                        strings.toLocaleConfig().localized("\u6536\u85cf", "Collections", "\u30b3\u30ec\u30af\u30b7\u30e7\u30f3", "\uceec\ub809\uc158", "\u6536\u85cf"),
                        selectedTab.value == HomeTab.collection,
                        remember(navController) { TabSelector(navController, selectedTab, 2) } as () -> Unit,
                    )
                }
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // Selection is computed fresh on each recomposition by comparing
                    // selectedTab.value with the tab, so the item stores no selected state of its
                    // own.
                    FileNameGenerator.NavItem(
                        HomeTab.profile.icon,
                        strings.toLocaleConfig().localized("\u6211\u7684", "Profile", "\u30d7\u30ed\u30d5\u30a3\u30fc\u30eb", "\ud504\ub85c\ud544", "\u6211\u7684"),
                        selectedTab.value == HomeTab.profile,
                        remember(navController) { TabSelector(navController, selectedTab, 3) } as () -> Unit,
                    )
                }
            }
        }
    }
}
