/*
 * Composes the detail view for one navigation destination. It looks up the entry whose id matches
 * the back-stack argument "entryId" in the shared entries state and, only when that entry has both
 * a latitude and a longitude, shows it on a map through PrivacyBottomBar.entryMap with an edit
 * callback that is kept across recompositions.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.entry.EntryMarkerView
import app.lambdas.CategoryViewModel
import app.privacy.PrivacyBottomBar
import com.cymedex.kiro.data.model.Entry

class EntryDetailScreen(
    val kiroViewModel: CategoryViewModel,
    val navController: NavController,
    entries: MutableState<List<Entry>>,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    val entries: State<List<Entry>> = entries

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        push: AnimatedContentScope,
        pop: NavBackStackEntry,
        load: Composer,
        value: Int
    ) {
        // A missing arguments bundle or a missing argument falls back to the empty string; when no
        // entry matches, nothing is composed at all.
        val id = pop.arguments?.getString("entryId") ?: ""
        val entry = entries.value.firstOrNull { it.id == id }
        if (entry != null) {
            val lat = entry.latitude
            val lng = entry.longitude
            if (lat != null && lng != null) {
                val pinLabel = kiroViewModel.formatEntry(entry)
                val emojiIcon = EntryMarkerView.iconFor(pinLabel)
                // The icon found for the formatted label wins, and the category's icon is used
                // only when iconFor returns null.
                val careMapUri = if (emojiIcon != null) emojiIcon else entry.category.icon()
                load.startReplaceGroup(-1339879143)
                val changed = load.changed(navController)
                var onEdit = load.rememberedValue()
                // On the first composition rememberedValue returns Composer.Empty, so a
                // FlushAction is built then, or whenever navController differs from the last pass;
                // otherwise the stored one is reused.
                if (changed || onEdit === Composer.Empty) {
                    onEdit = FlushAction(navController, 0)
                    load.updateRememberedValue(onEdit)
                }
                load.endReplaceGroup()
                PrivacyBottomBar.entryMap(
                    lat, lng, entry.title, entry.note, entry.address, careMapUri,
                    onEdit as () -> Unit, load, 0
                )
            }
        }
    }
}
