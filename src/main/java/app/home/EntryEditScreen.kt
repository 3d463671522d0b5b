/*
 * Composes the edit form for the entry named by the back-stack argument "entryId" and passes
 * EntryEditForm.show three callbacks: a FlushAction for going back, a DeferredAction with id 0
 * that navigates to the entry's edit_entry route, and a FullMapWriter built from the controller
 * and the entry. Each callback sits in its own replace group and is rebuilt only when its inputs
 * change, so recompositions with the same controller and entry pass the same instances.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.entry.EntryEditForm
import app.lambdas.CategoryViewModel
import app.translate.AppLanguage
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.Entry

class EntryEditScreen(
    val kiroViewModel: CategoryViewModel,
    val settingsRepository: LanguageSettings,
    val navController: NavController,
    entries: MutableState<List<Entry>>,
    appLanguage: MutableState<AppLanguage>
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    val entries: State<List<Entry>> = entries
    val appLanguage: State<AppLanguage> = appLanguage

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        push: AnimatedContentScope,
        pop: NavBackStackEntry,
        load: Composer,
        value: Int
    ) {
        // With no matching entry the whole body is skipped and nothing is composed.
        val id = pop.arguments?.getString("entryId") ?: ""
        val entry = entries.value.firstOrNull { it.id == id }
        if (entry != null) {
            val lang = appLanguage.value
            val empty = Composer.Empty
            load.startReplaceGroup(-1339935143)
            val backChanged = load.changed(navController)
            var onBack = load.rememberedValue()
            if (backChanged || onBack === empty) {
                onBack = FlushAction(navController, 1)
                load.updateRememberedValue(onBack)
            }
            load.endReplaceGroup()
            load.startReplaceGroup(-1339933747)
            // The or operator evaluates both sides, so both changed calls run on every pass and
            // each keeps its own stored value current; a short-circuit || would skip the second
            // call whenever the first returned true.
            val editChanged = load.changed(navController) or load.changed(entry)
            var onEdit = load.rememberedValue()
            if (editChanged || onEdit === empty) {
                // Invoking it navigates to "edit_entry/" plus this entry's id, which is why it is
                // keyed on the entry as well as the controller.
                onEdit = DeferredAction(0, navController, entry)
                load.updateRememberedValue(onEdit)
            }
            load.endReplaceGroup()
            load.startReplaceGroup(-1339931625)
            val deleteChanged = load.changed(navController) or load.changed(entry)
            var onDeleted = load.rememberedValue()
            if (deleteChanged || onDeleted === empty) {
                onDeleted = FullMapWriter(navController, entry)
                load.updateRememberedValue(onDeleted)
            }
            load.endReplaceGroup()
            EntryEditForm.show(
                entry, kiroViewModel, lang, settingsRepository,
                onBack as () -> Unit, onEdit as () -> Unit, onDeleted as FullMapWriter, load, 4168
            )
        }
    }
}
