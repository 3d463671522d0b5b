package app.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import app.about.DeferredAction
import app.components.FileNameGenerator
import app.forms.FormComposables
import formlists.FormDataComposables
import app.lambdas.CategoryViewModel
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.Entry
import place.CategoryIcon
import theme.colors.ThemeColors

/** The add/edit entry form and the small pieces of text and input it is made of. */
object EntryImageLoader {
    /** Adds a new entry, or edits [entry] when one is given; [onDismiss] closes the form. */
    @JvmStatic
    @Composable
    fun renderEntry(viewModel: CategoryViewModel, settings: LanguageSettings, onDismiss: () -> Unit, entry: Entry? = null) {
        val strings = settings.toLocaleConfig()
        val language by settings.languageState.collectAsState()
        val customCategories by viewModel.customCategories.collectAsState()
        val title = remember { mutableStateOf(entry?.title ?: "") }
        val note = remember { mutableStateOf(entry?.note ?: "") }
        val address = remember { mutableStateOf(entry?.address ?: "") }
        val category = remember { mutableStateOf(entry?.category ?: CategoryIcon.other) }
        val customCategoryId = remember { mutableStateOf(entry?.customCategoryId) }
        val date = remember { mutableStateOf(entry?.date ?: java.time.LocalDate.now().toString()) }
        val favourite = remember { mutableStateOf(entry?.isFavorite ?: false) }
        Column(
            Modifier.fillMaxSize().background(ThemeColors.colorRed).verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                showTitle(if (entry == null) strings.localized("新记录", "New Entry", "新しい記録", "새 기록", "新記錄") else strings.localized("编辑记录", "Edit Entry", "記録を編集", "기록 편집", "編輯記錄"))
                Spacer(Modifier.weight(1f))
                IconButton(onClick = { favourite.value = !favourite.value }, modifier = Modifier.testTag("favourite")) {
                    Icon(if (favourite.value) Icons.Filled.Star else Icons.Filled.StarBorder, null, tint = ThemeColors.colorGreen)
                }
            }
            showSheet(title.value, { title.value = it }, strings.localized("标题", "Title", "タイトル", "제목", "標題"))
            showSheet(note.value, { note.value = it }, strings.localized("备注", "Note", "メモ", "메모", "備註"), flag = false, number = 3)
            showSheet(address.value, { address.value = it }, strings.localized("地址", "Address", "住所", "주소", "地址"))
            showSheet(date.value, { date.value = it }, strings.localized("日期", "Date", "日付", "날짜", "日期"))
            showLabel(strings.localized("分类", "Category", "カテゴリ", "카테고리", "分類"))
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (icon in CategoryIcon.entries) {
                    FilterChip(
                        selected = customCategoryId.value == null && category.value == icon,
                        onClick = { category.value = icon; customCategoryId.value = null },
                        label = { Text(icon.localizedName(language.code)) },
                        leadingIcon = { Icon(icon.icon(), null, Modifier.size(16.dp)) },
                    )
                }
            }
            CompositionLocalProvider(FormDataComposables.LocalPickedCategory provides customCategoryId.value) {
                FormComposables.categoryGrid(customCategories, viewModel, settings, { DeferredAction(it, category, customCategoryId, 0)() }, currentComposer, 0)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text(strings.localized("取消", "Cancel", "キャンセル", "취소", "取消"), color = ThemeColors.colorIndigo) }
                Button(
                    onClick = {
                        val edited = (entry ?: Entry(title = "")).copy(
                            title = title.value.trim(), note = note.value, address = address.value, category = category.value,
                            customCategoryId = customCategoryId.value, date = date.value, isFavorite = favourite.value,
                        )
                        if (entry == null) viewModel.addEntry(edited) else viewModel.updateEntry(edited)
                        onDismiss()
                    },
                    enabled = title.value.isNotBlank(),
                    colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.colorBlue, contentColor = ThemeColors.colorRed),
                ) { Text(strings.localized("保存", "Save", "保存", "저장", "儲存")) }
            }
        }
    }

    @JvmStatic
    @Composable
    fun showLabel(text: String) {
        Text(text, color = ThemeColors.colorIndigo, fontSize = 13.sp)
    }

    @JvmStatic
    @Composable
    fun showTitle(text: String) {
        Text(text, color = ThemeColors.colorBlue, fontSize = 22.sp, fontFamily = FontFamily.Serif)
    }

    /** A text field; [flag] keeps it to one line, [number] is the lines it shows, [action] runs on the keyboard's action. */
    @JvmStatic
    @Composable
    fun showSheet(
        text: String,
        onTextChange: (String) -> Unit,
        label: String,
        modifier: Modifier = Modifier,
        flag: Boolean = true,
        number: Int = 1,
        action: (() -> Any?)? = null,
    ) {
        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            label = { Text(label) },
            modifier = modifier.fillMaxWidth(),
            singleLine = flag,
            minLines = number,
            keyboardActions = KeyboardActions(onAny = { action?.invoke() }),
            shape = RoundedCornerShape(12.dp),
        )
    }

    @JvmStatic
    fun isBusy(state: State<Boolean>): Boolean = state.value

    /** A tab-like item: [icon] over [label], marked when [selected]. */
    @JvmStatic
    @Composable
    fun load(label: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
        Column(modifier) { FileNameGenerator.NavItem(icon, label, selected, onClick) }
    }
}
