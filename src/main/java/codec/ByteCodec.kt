package codec

import androidx.compose.foundation.layout.Column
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

    /** Queues a soft GNSS solution record for upload, with the observations when given. */
    @JvmStatic
    fun recordSolution(
        time: Long,
        solution: solver.SoftSolution,
        observations: List<*>?,
        soft: Boolean,
        gpsLocation: com.amap.location.support.bean.location.AmapLocation?,
        reportInfo: Any?,
        reportExtra: Any?,
        networkLocation: com.amap.location.support.bean.location.AmapLocation?,
    ) {
    }
}
