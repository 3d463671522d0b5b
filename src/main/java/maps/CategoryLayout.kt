package maps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragIndicator
import androidx.compose.material.icons.filled.Label
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.entry.EntryMarkerView
import app.lambdas.CategoryViewModel
import app.translate.LanguageSettings
import app.ui.content
import com.cymedex.kiro.data.model.CustomCategory
import theme.colors.ThemeColors
import ui.compose.lambdas.ComposeContentLambda

/** One row of the custom category list. */
object CategoryLayout {
    /**
     * The category at [index] of [items]: drag handle, icon, name in the app's language, the number
     * of entries filed under it and the menu button ([onMenu]). [highlighted] marks the row being
     * dragged or selected; [modifier] carries the drag gesture.
     */
    @JvmStatic
    fun render(
        index: Int,
        items: List<*>,
        viewModel: CategoryViewModel,
        highlighted: Boolean,
        onMenu: () -> Any?,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1916264538)
        restart.content {
            val category = items[index] as CustomCategory
            val entries by viewModel.entries.collectAsState()
            val language = LanguageSettings(LocalContext.current)
            val strings = language.toLocaleConfig()
            val count = entries.count { it.customCategoryId == category.id }
            Row(
                modifier.fillMaxWidth().background(if (highlighted) ThemeColors.colorAmber else Color.Transparent).padding(start = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.DragIndicator, null, Modifier.size(18.dp), tint = ThemeColors.colorIndigo)
                Spacer(Modifier.width(8.dp))
                // The icon key is also its description, as in the editor's icon grid.
                Icon(EntryMarkerView.iconFor(category.icon) ?: Icons.Filled.Label, category.icon, Modifier.size(20.dp), tint = ThemeColors.colorGreen)
                Spacer(Modifier.width(12.dp))
                Text(category.localizeName(language.languageCode), Modifier.weight(1f), color = ThemeColors.colorBlue, fontSize = 15.sp)
                Text(strings.localized("$count 条", "$count", "$count 件", "${count}개", "$count 筆"), color = ThemeColors.colorIndigo, fontSize = 12.sp)
                IconButton(onClick = { onMenu() }) {
                    Icon(Icons.Filled.MoreVert, strings.localized("更多", "More", "その他", "더보기", "更多"), tint = ThemeColors.colorIndigo)
                }
            }
        }
        restart.endRestartGroup()?.updateScope(ComposeContentLambda(index, items, viewModel, highlighted, onMenu, modifier, changed) as (Composer, Int) -> Unit)
    }
}
