package app.entry

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.about.CoordinateFetchAction
import app.about.DeferredAction
import app.about.DispatchLambda
import app.about.ImageImporter
import app.about.ImagePickerAction
import app.about.LocalizedLabelContent
import app.about.MapViewFactory
import app.about.PagerItemContent
import app.about.SheetCallback
import app.about.StateSetter
import app.home.DispatchAction
import app.locale.LocaleConfig
import kotlinx.coroutines.Dispatchers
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
import androidx.compose.material3.LocalContentColor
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import app.forms.FormComposables
import codec.ByteCodec
import screens.DateRow
import formlists.FormDataComposables
import app.lambdas.CategoryViewModel
import app.lambdas.ConfigurableLambda
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.Entry
import place.CategoryIcon
import theme.colors.ThemeColors

/** The add/edit entry form and the small pieces of text and input it is made of. */
@Suppress("UNCHECKED_CAST")
object EntryImageLoader {
    /** Adds a new entry, or edits [entry] when one is given; [onDismiss] closes the form. */
    @JvmStatic
    @Composable
    fun renderEntry(viewModel: CategoryViewModel, settings: LanguageSettings, onDismiss: () -> Unit, entry: Entry? = null) {
        val context = LocalContext.current
        // The lookups write the form's states and show toasts, so they resume on the main thread.
        val scope = rememberCoroutineScope { Dispatchers.Main }
        val strings = settings.toLocaleConfig()
        val language by settings.languageState.collectAsState()
        val customCategories by viewModel.customCategories.collectAsState()
        val title = remember { mutableStateOf(entry?.title ?: "") }
        val note = remember { mutableStateOf(entry?.note ?: "") }
        val address = remember { mutableStateOf(entry?.address ?: "") }
        val category = remember { mutableStateOf<Any?>(entry?.category ?: CategoryIcon.other) }
        val customCategoryId = remember { mutableStateOf<Any?>(entry?.customCategoryId) }
        val date = remember { mutableStateOf(entry?.date ?: java.time.LocalDate.now().toString()) }
        val favourite = remember { mutableStateOf(entry?.isFavorite ?: false) }
        val photos = remember { mutableStateOf<Any?>(entry?.photos ?: emptyList<String>()) }
        val latitude = remember { mutableStateOf<Any?>(entry?.latitude) }
        val longitude = remember { mutableStateOf<Any?>(entry?.longitude) }
        val placeName = remember { mutableStateOf<Any?>(null) }
        val searching = remember { mutableStateOf<Any?>(false) }
        val locating = remember { mutableStateOf<Any?>(false) }
        val pickingDate = remember { mutableStateOf(false) }
        val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(), ImageImporter(context, photos, 0) as (List<Uri>) -> Unit)
        val permission = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            SheetCallback(scope, locating, context, settings, latitude, longitude, placeName, address) as (Boolean) -> Unit,
        )
        val search = CoordinateFetchAction(scope, address, searching, context, settings, latitude, longitude, placeName, address, 1)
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
            val picked = photos.value as List<String>
            if (picked.isNotEmpty()) {
                val pager = rememberPagerState(pageCount = DispatchAction(Entry(title = "", photos = picked), 1) as () -> Int)
                HorizontalPager(pager, Modifier.fillMaxWidth().height(200.dp).testTag("photos")) { page ->
                    Box {
                        (PagerItemContent(0, context, Entry(title = "", photos = picked)) as @Composable PagerScope.(Int) -> Unit)(this@HorizontalPager, page)
                        IconButton(onClick = app.home.DeferredAction(2, picked[page], photos) as () -> Unit, Modifier.align(Alignment.TopEnd).testTag("remove_photo")) {
                            Icon(Icons.Filled.Close, strings.localized("移除", "Remove", "削除", "제거", "移除"), tint = ThemeColors.colorRed)
                        }
                    }
                }
            }
            TextButton(onClick = ImagePickerAction(photoPicker, 0) as () -> Unit) {
                Icon(Icons.Filled.AddPhotoAlternate, null, tint = ThemeColors.colorGreen)
                Text(strings.localized("添加照片", "Add Photos", "写真を追加", "사진 추가", "新增照片"), color = ThemeColors.colorBlue)
            }
            showSheet(title.value, StateSetter(0, title), strings.localized("标题", "Title", "タイトル", "제목", "標題"))
            showSheet(note.value, StateSetter(1, note), strings.localized("备注", "Note", "メモ", "메모", "備註"), flag = false, number = 3)
            showSheet(address.value, StateSetter(2, address), strings.localized("地址", "Address", "住所", "주소", "地址"),
                action = CoordinateFetchAction(scope, address, searching, context, settings, latitude, longitude, placeName, address, 0))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = search as () -> Unit, enabled = searching.value != true) {
                    Icon(Icons.Filled.Search, null, tint = ThemeColors.colorGreen)
                    Text(strings.localized("搜索定位", "Search", "住所検索", "주소 검색", "搜尋定位"), color = ThemeColors.colorBlue)
                }
                TextButton(
                    onClick = CoordinateFetchAction(context, scope, permission, locating, settings, latitude, longitude, placeName, address) as () -> Unit,
                    enabled = locating.value != true,
                ) {
                    Icon(Icons.Filled.MyLocation, null, tint = ThemeColors.colorGreen)
                    Text(strings.localized("自动定位", "Auto-locate", "自動定位", "자동 위치", "自動定位"), color = ThemeColors.colorBlue)
                }
            }
            val lat = latitude.value as Double?
            val lng = longitude.value as Double?
            if (lat != null && lng != null) {
                (placeName.value as String?)?.let { showLabel(it) }
                showLabel("%.5f, %.5f".format(lat, lng))
                // The AMap mini-map of the point, built again when the point moves.
                key(lat, lng) {
                    AndroidView(DispatchLambda(0, Entry(title = title.value, latitude = lat, longitude = lng), null) as (Context) -> View,
                        Modifier.fillMaxWidth().height(140.dp).clip(RoundedCornerShape(12.dp)).testTag("mini_map"), onRelease = ConfigurableLambda(12) as (View) -> Unit)
                }
            } else {
                (LocalizedLabelContent(settings, 2) as @Composable () -> Unit)()
                (LocalizedLabelContent(settings, 3) as @Composable () -> Unit)()
            }
            showLabel(strings.localized("日期", "Date", "日付", "날짜", "日期"))
            Box(Modifier.testTag("date")) {
                DateRow(settings, java.time.LocalDate.parse(date.value), { date.value = it.toString() }, { pickingDate.value = true }, currentComposer, 0)
            }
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
            CompositionLocalProvider(FormDataComposables.LocalPickedCategory provides customCategoryId.value as String?) {
                FormComposables.categoryGrid(customCategories, viewModel, settings, { DeferredAction(it, category, customCategoryId, 0)() }, currentComposer, 0)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text(strings.localized("取消", "Cancel", "キャンセル", "취소", "取消"), color = ThemeColors.colorIndigo) }
                Button(
                    onClick = {
                        val edited = (entry ?: Entry(title = "")).copy(
                            title = title.value.trim(), note = note.value, address = address.value, latitude = lat, longitude = lng,
                            photos = picked, category = category.value as CategoryIcon, customCategoryId = customCategoryId.value as String?,
                            date = date.value, isFavorite = favourite.value,
                        )
                        if (entry == null) viewModel.addEntry(edited) else viewModel.updateEntry(edited)
                        onDismiss()
                    },
                    enabled = title.value.isNotBlank(),
                    colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.colorBlue, contentColor = ThemeColors.colorRed),
                ) { Text(strings.localized("保存", "Save", "保存", "저장", "儲存"), color = LocalContentColor.current) }
            }
        }
        if (pickingDate.value) datePicker(java.time.LocalDate.parse(date.value), strings, { date.value = it.toString(); pickingDate.value = false }) { pickingDate.value = false }
    }

    /** The date picker: a month and a day, each stepped by chevrons; confirm hands the day on. */
    @Composable
    private fun datePicker(start: java.time.LocalDate, strings: LocaleConfig, onPick: (java.time.LocalDate) -> Unit, onDismiss: () -> Unit) {
        val month = remember { mutableStateOf<Any?>(java.time.YearMonth.from(start)) }
        val day = remember { mutableStateOf<Any?>(start.dayOfMonth) }
        val shown = month.value as java.time.YearMonth
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(DeferredAction(onPick, day, month, 2) as () -> Unit) { Text(strings.localized("确定", "OK", "OK", "확인", "確定")) } },
            dismissButton = { TextButton(onDismiss) { Text(strings.localized("取消", "Cancel", "キャンセル", "취소", "取消")) } },
            text = {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IconButton({ month.value = shown.minusMonths(1) }) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null) }
                        Text(shown.toString(), Modifier.testTag("picker_month"))
                        IconButton({ month.value = shown.plusMonths(1) }) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null) }
                    }
                    ByteCodec.decode(day.value as Int, { day.value = it }, Modifier.testTag("days"), shown.lengthOfMonth(), currentComposer, 0, 0)
                }
            },
        )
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
            keyboardActions = KeyboardActions(onAny = MapViewFactory(action, 0) as KeyboardActionScope.() -> Unit),
            shape = RoundedCornerShape(12.dp),
        )
    }

    @JvmStatic
    fun isBusy(state: State<Boolean>): Boolean = state.value
}
