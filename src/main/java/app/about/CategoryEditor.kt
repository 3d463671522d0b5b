package app.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.translate.LanguageSettings
import theme.colors.ThemeColors

/**
 * Body of the category dialog: a name field and the icon catalogue, one titled grid per group.
 * The texts live in [name] and [icon] (the icon's catalogue key), which belong to the dialog.
 * Confirm is offered once the name is not blank and hands over both texts.
 */
@Composable
fun CategoryEditor(
    langManager: LanguageSettings,
    onDismiss: () -> Unit,
    title: String,
    onConfirm: (String, String) -> Unit,
    name: MutableState<String?>,
    icon: MutableState<String?>,
) {
    val locale = langManager.toLocaleConfig()
    val groupNames = listOf(
        locale.localized("餐饮", "Food & drink", "飲食", "음식", "餐飲"),
        locale.localized("文化艺术", "Arts & culture", "文化・芸術", "문화·예술", "文化藝術"),
        locale.localized("购物", "Shopping", "ショッピング", "쇼핑", "購物"),
        locale.localized("休闲运动", "Leisure & sport", "レジャー・スポーツ", "여가·스포츠", "休閒運動"),
        locale.localized("地点", "Places", "場所", "장소", "地點"),
        locale.localized("其他", "Other", "その他", "기타", "其他"),
    )
    // The grid cells write the chosen key into the selection state; null selects no cell.
    @Suppress("UNCHECKED_CAST")
    val selection = icon as MutableState<String>
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(ThemeColors.colorRed)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(title, color = ThemeColors.colorBlue, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        OutlinedTextField(
            value = name.value ?: "",
            onValueChange = StateSetter(0, name),
            label = { Text(locale.localized("名称", "Name", "名前", "이름", "名稱")) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        CategoryCatalog.categories.forEachIndexed { index, icons ->
            val group = IconGroup(groupNames[index], icons)
            Text(group.name, color = ThemeColors.colorIndigo, fontSize = 13.sp)
            // Two rows of four 48dp cells; the dialog scrolls, the grids don't.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.fillMaxWidth().height(104.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                userScrollEnabled = false,
            ) {
                DispatchLambda(1, group, selection).invoke(this)
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) {
                Text(locale.localized("取消", "Cancel", "キャンセル", "취소", "取消"), color = ThemeColors.colorIndigo)
            }
            TextButton(
                onClick = { onConfirm(name.value ?: "", icon.value ?: "") },
                enabled = !name.value.isNullOrBlank(),
            ) {
                Text(locale.localized("确定", "OK", "OK", "확인", "確定"), color = ThemeColors.colorGreen)
            }
        }
    }
}
