package formlists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Label
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.entry.EntryMarkerView
import app.importer.ui.PaymentFormLambda
import app.lambdas.CategoryViewModel
import app.translate.AppLanguage
import app.translate.LanguageSettings
import app.ui.content
import com.cymedex.kiro.data.model.CustomCategory

/** Pieces of the entry form. */
object FormDataComposables {
    /** The id of the custom category the form has picked; its chip shows as selected. */
    @JvmField
    val LocalPickedCategory = compositionLocalOf<String?> { null }

    /**
     * One chip per custom category of [items]: its icon and its name in [language]; a tap hands the
     * category to [onPick].
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun formDataList(
        items: List<*>,
        viewModel: CategoryViewModel,
        language: AppLanguage,
        settings: LanguageSettings,
        modifier: Modifier,
        onPick: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(1370874297)
        restart.content {
            val picked = LocalPickedCategory.current
            FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (category in items) {
                    category as CustomCategory
                    FilterChip(
                        selected = category.id == picked,
                        onClick = { onPick(category) },
                        label = { Text(category.localizeName(language.code)) },
                        leadingIcon = { Icon(EntryMarkerView.iconFor(category.icon) ?: Icons.Filled.Label, category.icon, Modifier.size(16.dp)) },
                    )
                }
            }
        }
        restart.endRestartGroup()?.updateScope(PaymentFormLambda(items, viewModel, language, settings, modifier, onPick, changed) as (Composer, Int) -> Unit)
    }
}
