package app.forms

import app.export.BackupArchive
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.about.DispatchLambda
import app.about.PagerItemContent
import app.compose.lambdas.MonthCalendar
import app.home.DispatchAction
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.input.pointer.pointerInput
import app.about.CategoryCatalog
import app.compose.lambdas.ScreenContentLambda
import app.about.CategoryDropdownContent
import app.about.locationSearchCoroutine
import app.home.ScreenActionLambda
import app.importer.ui.PaymentFormDispatch
import app.importer.ui.PaymentFormLambda
import app.locale.LocaleConfig
import app.profile.ProfileUi
import formlists.FormDataComposables
import maps.CategoryLayout
import app.lambdas.CategoryViewModel
import app.translate.AppLanguage
import coroutine.CoroutineUtils
import app.translate.LanguageSettings
import app.ui.content
import coil.compose.AsyncImage
import com.cymedex.kiro.data.model.CustomCategory
import com.cymedex.kiro.data.model.Entry
import theme.colors.ThemeColors
import java.io.File
import java.util.TreeMap

/** The home and collections tabs and the entry rows they list. */
object FormComposables {
    /** The signal collector's published scans (cells with their signals) go to the engine's trace. */
    @JvmStatic
    fun publish(results: List<*>?) {
        maps.loader.MapsSupport.logDebug("signal", "scan published: " + (results?.size ?: 0))
    }

    /** Home tab: every entry, in sections by month, newest first. */
    @JvmStatic
    fun listScreen(
        entries: List<Entry>,
        categories: List<CustomCategory>,
        language: AppLanguage,
        settings: LanguageSettings,
        viewModel: CategoryViewModel,
        onEntry: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.content {
        val strings = settings.toLocaleConfig()
        val dayEntries = remember { mutableStateOf(emptyList<Entry>()) }
        val showDay = remember { mutableStateOf<Any?>(false) }
        val sections = TreeMap<String, List<Any?>>(reverseOrder())
        entries.groupBy { it.date.take(7) }.forEach { (month, list) -> sections[month] = list.sortedByDescending { it.date } }
        Column(Modifier.fillMaxSize().background(ThemeColors.colorRed)) {
            ScreenTitle(strings.localized("我的足迹", "My Places", "私の場所", "나의 장소", "我的足跡"))
            if (entries.isEmpty()) {
                EmptyHint(strings.localized("还没有记录，点 + 添加", "No entries yet. Tap + to add one", "まだ記録がありません。+ で追加", "아직 기록이 없습니다. +를 눌러 추가하세요", "還沒有記錄，點 + 新增"))
            }
            @Suppress("UNCHECKED_CAST")
            val rows = ScreenActionLambda(sections, viewModel, settings, onEntry as (Any?) -> Any?, 2) as LazyListScope.() -> Unit
            LazyColumn(Modifier.fillMaxSize()) {
                item { MonthCalendar(entries, settings, { dayEntries.value = it; showDay.value = true }, onEntry) }
                rows()
            }
        }
        // A tapped day's entries, one card a page; a card closes the pager and opens its entry.
        if (showDay.value == true) {
            Dialog(onDismissRequest = { showDay.value = false }) {
                @Suppress("UNCHECKED_CAST")
                HorizontalPager(
                    rememberPagerState(pageCount = DispatchAction(dayEntries.value, 2) as () -> Int),
                    pageContent = PagerItemContent(1, dayEntries.value, DispatchLambda(2, onEntry, showDay)) as @Composable PagerScope.(Int) -> Unit,
                )
            }
        }
    }

    /** Collections tab: the favourite entries. */
    @JvmStatic
    fun overviewScreen(
        entries: List<Entry>,
        categories: List<CustomCategory>,
        language: AppLanguage,
        settings: LanguageSettings,
        viewModel: CategoryViewModel,
        onEntry: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.content {
        val strings = settings.toLocaleConfig()
        val favourites = entries.filter { it.isFavorite }
        Column(Modifier.fillMaxSize().background(ThemeColors.colorRed)) {
            ScreenTitle(strings.localized("收藏", "Collections", "コレクション", "컬렉션", "收藏"))
            if (favourites.isEmpty()) {
                EmptyHint(strings.localized("收藏的记录会出现在这里", "Favourite entries show here", "お気に入りの記録がここに表示されます", "즐겨찾기한 기록이 여기에 표시됩니다", "收藏的記錄會出現在這裡"))
            }
            @Suppress("UNCHECKED_CAST")
            LazyColumn(Modifier.fillMaxSize(), content = ScreenActionLambda(favourites, viewModel, settings, onEntry as (Any?) -> Any?, 1) as LazyListScope.() -> Unit)
        }
    }

    /** One entry: first photo, title, date and address, category, favourite star. */
    @JvmStatic
    @Composable
    fun entryRow(entry: Entry, onClick: () -> Unit, modifier: Modifier = Modifier) = entryRow(entry, onClick, modifier, currentComposer, 0)

    /** [entryRow] for callers that hold the composer; its restart scope runs it again. */
    @JvmStatic
    fun entryRow(entry: Entry, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1520390377)
        restart.content { EntryRowBody(entry, onClick, modifier) }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ScreenContentLambda(entry, modifier, onClick, changed, 0) as (Composer, Int) -> Unit)
    }

    /** The row of [entryRow] and of the home list's [codec.ByteCodec.entryItem], which is tapped around it and names [place]. */
    @Composable
    internal fun EntryRowBody(entry: Entry, onClick: (() -> Unit)?, modifier: Modifier, place: String = entry.address) {
        val context = LocalContext.current
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(ThemeColors.colorOrange)
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val photo = entry.photos.firstOrNull()
            Box(Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)).background(ThemeColors.colorAmber), contentAlignment = Alignment.Center) {
                if (photo != null) {
                    AsyncImage(File(BackupArchive.photosDir(context), photo), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                } else {
                    Icon(entry.category.icon(), null, tint = ThemeColors.colorIndigo)
                }
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(entry.title, color = ThemeColors.colorBlue, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Text(listOf(entry.date, place).filter { it.isNotEmpty() }.joinToString(" · "), color = ThemeColors.colorIndigo, fontSize = 12.sp)
            }
            if (entry.isFavorite) {
                Icon(Icons.Filled.Star, null, Modifier.size(18.dp), tint = ThemeColors.colorGreen)
            }
        }
    }

    /**
     * The custom categories in their order, each row with its menu (Edit, Delete); a long press
     * drags a row, and the order is kept when the drag ends. An edit goes to [onSave].
     */
    @JvmStatic
    fun categoryList(
        items: List<*>,
        viewModel: CategoryViewModel,
        settings: LanguageSettings,
        onSave: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1520361093)
        restart.content {
            val strings = settings.toLocaleConfig()
            // The order shown: a drag rewrites it, and the view model keeps it once the drag is over.
            val order = remember(items) { mutableStateOf<Any?>(items) }
            val dragging = remember { mutableIntStateOf(-1) }
            val offset = remember { mutableFloatStateOf(0f) }
            val selected = remember { mutableStateOf<Any?>(null) }
            val editing = remember { mutableStateOf<Any?>(null) }
            val showEditor = remember { mutableStateOf<Any?>(false) }
            LaunchedEffect(dragging.intValue) {
                if (dragging.intValue == -1 && order.value != items) {
                    @Suppress("UNCHECKED_CAST")
                    viewModel.customCategories.value = order.value as List<CustomCategory>
                    viewModel.syncCategories()
                }
            }
            Column {
                @Suppress("UNCHECKED_CAST")
                (order.value as List<CustomCategory>).forEachIndexed { index, category ->
                    key(category.id) {
                        val menu = remember { mutableStateOf<Any?>(false) }
                        Box {
                            // Keyed by the position and the order it moves in: a row that has moved, or a list
                            // that has changed, starts a new gesture on the order shown.
                            val drag = Modifier.pointerInput(index, order) { locationSearchCoroutine(this, this, index, dragging, offset, order) }
                            CategoryLayout.render(index, order.value as List<*>, viewModel, dragging.intValue == index, { menu.value = true }, drag, currentComposer, 0)
                            @Suppress("UNCHECKED_CAST")
                            DropdownMenu(
                                expanded = menu.value == true,
                                onDismissRequest = { menu.value = false },
                                content = CategoryDropdownContent(category, viewModel, order, settings, menu, editing, showEditor, selected) as @Composable ColumnScope.() -> Unit,
                            )
                        }
                    }
                }
            }
            val category = editing.value as CustomCategory?
            if (showEditor.value == true && category != null) {
                CategoryCatalog.showConfirmDialog(
                    strings.localized("编辑分类", "Edit Category", "カテゴリを編集", "카테고리 편집", "編輯分類"),
                    category.localizeName(settings.languageCode),
                    category.icon,
                    settings,
                    { name, icon -> showEditor.value = false; onSave(category.copy(name = name, icon = icon)) },
                    { showEditor.value = false },
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(PaymentFormDispatch(items, viewModel, settings, onSave, changed, 0) as (Composer, Int) -> Unit)
    }

    /** The entry form's custom categories to pick from, in the app's language; a pick goes to [onPick]. */
    @JvmStatic
    fun categoryGrid(
        items: List<*>,
        viewModel: CategoryViewModel,
        settings: LanguageSettings,
        onPick: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1520356225)
        restart.content {
            FormDataComposables.formDataList(items, viewModel, settings.languageState.collectAsState().value, settings, Modifier.fillMaxWidth(), onPick, currentComposer, 0)
        }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(PaymentFormDispatch(items, viewModel, settings, onPick, changed, 2) as (Composer, Int) -> Unit)
    }

    /** A profile card: [icon] and [title] over the custom categories, with a dialog to make one ([onSave]). */
    @JvmStatic
    fun titledCategoryForm(
        title: String,
        icon: ImageVector,
        items: List<*>,
        viewModel: CategoryViewModel,
        settings: LanguageSettings,
        onSave: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1520352107)
        restart.content {
            val strings = settings.toLocaleConfig()
            val showNew = remember { mutableStateOf(false) }
            Row(Modifier.padding(start = 16.dp, end = 16.dp, top = 14.dp, bottom = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, null, Modifier.size(20.dp), tint = ThemeColors.colorGreen)
                Spacer(Modifier.width(12.dp))
                CoroutineUtils.launch(title, Modifier, currentComposer, items.size, 0)
            }
            languageCategoryForm(items, viewModel, settings.languageState.collectAsState().value, settings, onSave, { showNew.value = true }, currentComposer, 0)
            if (showNew.value) {
                CategoryCatalog.showConfirmDialog(
                    strings.localized("新建分类", "New Category", "新しいカテゴリ", "새 카테고리", "新增分類"),
                    "",
                    "label",
                    settings,
                    { name, icon -> showNew.value = false; onSave(CustomCategory(name = name, icon = icon)) },
                    { showNew.value = false },
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(PaymentFormLambda(title, icon, items, viewModel, settings, onSave, changed, 0) as (Composer, Int) -> Unit)
    }

    /** The category list and the row, in [language], that makes one ([onAdd]). */
    @JvmStatic
    fun languageCategoryForm(
        items: List<*>,
        viewModel: CategoryViewModel,
        language: AppLanguage,
        settings: LanguageSettings,
        onSave: (Any?) -> Any?,
        onAdd: () -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1520347989)
        restart.content {
            val strings = LocaleConfig(language)
            categoryList(items, viewModel, settings, onSave, currentComposer, 0)
            ProfileUi.weightedRow(Icons.Filled.Add, strings.localized("新建分类", "New Category", "新しいカテゴリ", "새 카테고리", "新增分類"), onAdd, currentComposer, 0)
        }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(PaymentFormLambda(items, viewModel, language, settings, onSave, onAdd, changed) as (Composer, Int) -> Unit)
    }

    /** The delete icon of the entry menu. */
    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.Delete

    @Composable
    fun ScreenTitle(text: String) {
        Text(text, modifier = Modifier.padding(start = 20.dp, top = 24.dp, bottom = 12.dp), color = ThemeColors.colorBlue, fontSize = 26.sp, fontFamily = FontFamily.Serif)
    }

    @Composable
    fun EmptyHint(text: String) {
        Text(text, modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp), color = ThemeColors.colorIndigo, fontSize = 14.sp)
    }
}
