package app.forms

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
import app.about.PagerItemContent
import app.compose.lambdas.MonthCalendar
import app.home.DispatchAction
import app.home.ScreenActionLambda
import app.lambdas.CategoryViewModel
import app.translate.AppLanguage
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
        val dayEntries = remember { mutableStateOf<List<Entry>?>(null) }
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
                item { MonthCalendar(entries, settings, { dayEntries.value = it }) }
                rows()
            }
        }
        // A tapped day's entries, one card a page; a card opens its entry.
        dayEntries.value?.let { list ->
            Dialog(onDismissRequest = { dayEntries.value = null }) {
                @Suppress("UNCHECKED_CAST")
                HorizontalPager(
                    rememberPagerState(pageCount = DispatchAction(list, 2) as () -> Int),
                    pageContent = PagerItemContent(1, list, { id: Any? -> dayEntries.value = null; onEntry(id) }) as @Composable PagerScope.(Int) -> Unit,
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
    fun entryRow(entry: Entry, onClick: () -> Unit, modifier: Modifier = Modifier) {
        val context = LocalContext.current
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(ThemeColors.colorOrange)
                .clickable(onClick = onClick)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val photo = entry.photos.firstOrNull()
            Box(Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)).background(ThemeColors.colorAmber), contentAlignment = Alignment.Center) {
                if (photo != null) {
                    AsyncImage(File(File(context.getExternalFilesDir(null) ?: context.filesDir, "photos"), photo), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                } else {
                    Icon(entry.category.icon(), null, tint = ThemeColors.colorIndigo)
                }
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(entry.title, color = ThemeColors.colorBlue, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Text(listOf(entry.date, entry.address).filter { it.isNotEmpty() }.joinToString(" · "), color = ThemeColors.colorIndigo, fontSize = 12.sp)
            }
            if (entry.isFavorite) {
                Icon(Icons.Filled.Star, null, Modifier.size(18.dp), tint = ThemeColors.colorGreen)
            }
        }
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
