package app.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lambdas.CategoryViewModel
import app.translate.AppLanguage
import app.translate.LanguageSettings
import app.ui.content
import coil.compose.AsyncImage
import com.cymedex.kiro.data.model.Entry
import theme.colors.ThemeColors
import java.io.File

/** The entry_detail screen: an entry's photos and details, with edit, favourite, delete and its map. */
object EntryEditForm {
    fun show(
        entry: Entry,
        viewModel: CategoryViewModel,
        language: AppLanguage,
        settings: LanguageSettings,
        onBack: () -> Unit,
        onEdit: () -> Unit,
        onMap: (Double, Double) -> Any?,
        composer: Composer,
        changed: Int,
    ) = composer.content {
        val context = LocalContext.current
        val strings = settings.toLocaleConfig()
        val customCategories by viewModel.customCategories.collectAsState()
        val confirmDelete = remember { mutableStateOf(false) }
        val photoDir = File(context.getExternalFilesDir(null) ?: context.filesDir, "photos")
        Column(Modifier.fillMaxSize().background(ThemeColors.colorRed).verticalScroll(rememberScrollState())) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, strings.localized("返回", "Back", "戻る", "뒤로", "返回"), tint = ThemeColors.colorBlue) }
                Spacer(Modifier.weight(1f))
                IconButton(onClick = { viewModel.updateEntry(entry.copy(isFavorite = !entry.isFavorite)) }, Modifier.testTag("favourite")) {
                    Icon(if (entry.isFavorite) Icons.Filled.Star else Icons.Filled.StarBorder, null, tint = ThemeColors.colorGreen)
                }
                IconButton(onClick = onEdit, Modifier.testTag("edit")) { Icon(Icons.Filled.Edit, strings.localized("编辑", "Edit", "編集", "편집", "編輯"), tint = ThemeColors.colorIndigo) }
                IconButton(onClick = { confirmDelete.value = true }, Modifier.testTag("delete")) { Icon(Icons.Filled.Delete, strings.localized("删除", "Delete", "削除", "삭제", "刪除"), tint = Color(0xFFD93025)) }
            }
            for (photo in entry.photos) {
                AsyncImage(File(photoDir, photo), null, Modifier.fillMaxWidth().height(220.dp).padding(horizontal = 16.dp, vertical = 4.dp).clip(RoundedCornerShape(12.dp)), contentScale = ContentScale.Crop)
            }
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                EntryImageLoader.showTitle(entry.title)
                val custom = customCategories.firstOrNull { it.id == entry.customCategoryId }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(EntryMarkerView.iconFor(custom?.icon) ?: entry.category.icon(), custom?.icon, Modifier.size(16.dp), tint = ThemeColors.colorGreen)
                    Spacer(Modifier.size(6.dp))
                    Text(custom?.localizeName(language.code) ?: entry.category.localizedName(language.code), color = ThemeColors.colorIndigo, fontSize = 13.sp)
                    Spacer(Modifier.size(12.dp))
                    Text(entry.date, color = ThemeColors.colorIndigo, fontSize = 13.sp)
                }
                if (entry.address.isNotEmpty()) Text(entry.address, color = ThemeColors.colorBlue, fontSize = 14.sp)
                if (entry.note.isNotEmpty()) Text(entry.note, color = ThemeColors.colorBlue, fontSize = 15.sp)
                val lat = entry.latitude
                val lng = entry.longitude
                if (lat != null && lng != null) {
                    Box(
                        Modifier.fillMaxWidth().height(160.dp).clip(RoundedCornerShape(12.dp)).background(ThemeColors.colorAmber)
                            .clickable { onMap(lat, lng) }.testTag("mini_map"),
                        contentAlignment = Alignment.Center,
                    ) { Text("%.5f, %.5f".format(lat, lng), color = ThemeColors.colorBlue) }
                } else {
                    EntryImageLoader.showLabel(strings.localized("暂无坐标", "No Coordinates", "座標なし", "좌표 없음", "暫無座標"))
                }
            }
        }
        if (confirmDelete.value) {
            AlertDialog(
                onDismissRequest = { confirmDelete.value = false },
                title = { Text(strings.localized("删除这条记录？", "Delete this entry?", "この記録を削除しますか？", "이 기록을 삭제할까요?", "刪除這筆記錄？")) },
                text = { Text(strings.localized("此操作无法撤销，照片也会被删除", "This cannot be undone. Its photos are deleted too.", "元に戻せません。写真も削除されます", "되돌릴 수 없습니다. 사진도 삭제됩니다", "此操作無法復原，照片也會被刪除")) },
                confirmButton = {
                    TextButton(onClick = {
                        confirmDelete.value = false
                        entry.photos.forEach { File(photoDir, it).delete() }
                        viewModel.entries.value = viewModel.entries.value.filter { it.id != entry.id }
                        viewModel.syncEntries()
                        onBack()
                    }) { Text(strings.localized("删除", "Delete", "削除", "삭제", "刪除"), color = Color(0xFFD93025)) }
                },
                dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { Text(strings.localized("取消", "Cancel", "キャンセル", "취소", "取消")) } },
            )
        }
    }
}
