package codec

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import app.translate.AppLanguage
import app.ui.content
import ui.compose.lambdas.ComposeActionLambda
import ui.compose.lambdas.ComposeFormLambda
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lambdas.CategoryViewModel
import com.cymedex.kiro.data.model.Entry
import theme.colors.ThemeColors

object ByteCodec {
    /** A located entry under the map: its title over its address or custom category's name. */
    @JvmStatic
    @Composable
    fun entryItem(entry: Entry, viewModel: CategoryViewModel) {
        val categories by viewModel.customCategories.collectAsState()
        val category = categories.firstOrNull { it.id == entry.customCategoryId }
        Column(Modifier.padding(horizontal = 20.dp, vertical = 6.dp)) {
            Text(entry.title, color = ThemeColors.colorBlue, fontSize = 15.sp)
            Text(entry.address.ifEmpty { category?.name ?: "" }, color = ThemeColors.colorIndigo, fontSize = 12.sp)
        }
    }

    /**
     * The first [count] UI languages, one row each, the one at [value] ticked; a tap hands its
     * index to [onSelect]. [modifier] and [count] may be left to their defaults (bits 4 and 8 of
     * [defaults]).
     */
    @JvmStatic
    fun decode(value: Int, onSelect: (Any?) -> Any?, modifier: Modifier, count: Int, composer: Composer, changed: Int, defaults: Int) {
        val restart = composer.startRestartGroup(1185046013)
        val shown = if (defaults and 8 != 0) AppLanguage.languages.size else count
        restart.content {
            Column(if (defaults and 4 != 0) Modifier else modifier) {
                for (index in 0 until shown) {
                    Row(
                        Modifier.fillMaxWidth().clickable(onClick = ComposeActionLambda(index, onSelect) as () -> Unit).padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(AppLanguage.languages[index].displayName, Modifier.weight(1f), color = ThemeColors.colorBlue, fontSize = 15.sp)
                        if (index == value) Icon(Icons.Filled.Check, null, Modifier.size(18.dp), tint = ThemeColors.colorGreen)
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposeFormLambda(value, onSelect, modifier, count, changed, defaults) as (Composer, Int) -> Unit)
    }
}
