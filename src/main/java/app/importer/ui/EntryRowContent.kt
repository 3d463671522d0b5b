package app.importer.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.forms.FormComposables
import app.lambdas.CategoryViewModel
import app.translate.LanguageSettings
import app.ui.content
import com.cymedex.kiro.data.model.Entry

/** Item content of the entry list: the row of the entry at the given index of [rows]. */
class EntryRowContent(
    val rows: List<Any?>,
    val viewModel: CategoryViewModel,
    val settings: LanguageSettings,
    val onEntry: (Any?) -> Any?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val entry = rows[index] as Entry
        composer.content { FormComposables.entryRow(entry, { onEntry(entry.id) }) }
    }
}
