package app.importer.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import codec.ByteCodec
import app.lambdas.CategoryViewModel
import app.translate.LanguageSettings
import app.ui.content
import com.cymedex.kiro.data.model.Entry
import theme.colors.ThemeColors

/** Item content of the grouped entry list: a section's title over its entries' rows. */
class TitledListContent(
    val title: String,
    val entries: List<Any?>,
    val viewModel: CategoryViewModel,
    val settings: LanguageSettings,
    val onEntry: (Any?) -> Any?,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        composer.content {
            Column {
                Text(title, Modifier.padding(start = 20.dp, top = 12.dp, bottom = 4.dp), color = ThemeColors.colorIndigo, fontSize = 13.sp)
                for (item in entries) {
                    val entry = item as Entry
                    Box(Modifier.clickable { onEntry(entry.id) }) { ByteCodec.entryItem(entry, viewModel, currentComposer, 0) }
                }
            }
        }
    }
}
