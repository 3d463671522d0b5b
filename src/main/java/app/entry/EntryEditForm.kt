package app.entry

import android.content.Context
import android.view.View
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
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.about.ContentLambda
import app.about.CoordinateAction
import app.about.DeferredAction
import app.about.DispatchLambda
import app.about.IconLambdas
import app.about.LanguageContentLambda
import app.about.LocalizedLabelContent
import app.about.PagerItemContent
import app.about.UpdateAction
import app.home.DispatchAction
import app.lambdas.CategoryViewModel
import app.lambdas.ConfigurableLambda
import app.map.showsAMap
import app.translate.AppLanguage
import app.translate.LanguageSettings
import app.ui.content
import com.cymedex.kiro.data.model.Entry
import theme.colors.ThemeColors

/** The entry_detail screen: an entry's photos and details, with edit, favourite, delete and its map. */
@Suppress("UNCHECKED_CAST")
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
        val menuOpen = remember { mutableStateOf(false) }
        val confirmDelete = remember { mutableStateOf<Any?>(false) }
        val favourite = remember(entry) { mutableStateOf<Any?>(entry.isFavorite) }
        Column(Modifier.fillMaxSize().background(ThemeColors.colorRed).verticalScroll(rememberScrollState())) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, strings.localized("返回", "Back", "戻る", "뒤로", "返回"), tint = ThemeColors.colorBlue) }
                Spacer(Modifier.weight(1f))
                IconButton(onClick = DeferredAction(viewModel, entry, favourite, 1) as () -> Unit, Modifier.testTag("favourite")) {
                    Icon(if (entry.isFavorite) Icons.Filled.Star else Icons.Filled.StarBorder, null, tint = ThemeColors.colorGreen)
                }
                // The entry's menu: Edit (closes the menu, then opens edit_entry) and Delete (asks first).
                Box {
                    IconButton(onClick = { menuOpen.value = true }, Modifier.testTag("more")) { Icon(Icons.Filled.MoreVert, null, tint = ThemeColors.colorIndigo) }
                    DropdownMenu(menuOpen.value, { menuOpen.value = false }) {
                        DropdownMenuItem(LocalizedLabelContent(settings, 4) as @Composable () -> Unit, UpdateAction(onEdit, menuOpen, 0) as () -> Unit,
                            trailingIcon = { IconLambdas.primaryLambda(currentComposer, 0) })
                        DropdownMenuItem(LocalizedLabelContent(settings, 5) as @Composable () -> Unit, { menuOpen.value = false; confirmDelete.value = true },
                            trailingIcon = { IconLambdas.secondaryLambda(currentComposer, 0) })
                    }
                }
            }
            if (entry.photos.isNotEmpty()) {
                val pager = rememberPagerState(pageCount = DispatchAction(entry, 1) as () -> Int)
                HorizontalPager(pager, Modifier.fillMaxWidth().height(240.dp).testTag("photos"), pageContent = PagerItemContent(0, context, entry) as @Composable PagerScope.(Int) -> Unit)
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
                if (entry.latitude != null && entry.longitude != null) {
                    // The AMap mini-map; a tap opens the entry alone on the full map.
                    AndroidView(
                        DispatchLambda(0, entry, null) as (Context) -> View,
                        Modifier.fillMaxWidth().height(160.dp).clip(RoundedCornerShape(12.dp))
                            .clickable(onClick = CoordinateAction(onMap, entry, if (showsAMap(context)) 0 else 1) as () -> Unit).testTag("mini_map"),
                        onRelease = ConfigurableLambda(12) as (View) -> Unit,
                    )
                } else {
                    (LocalizedLabelContent(settings, 2) as @Composable () -> Unit)()
                }
            }
        }
        if (confirmDelete.value == true) {
            // Confirm deletes the entry and its photo files, then leaves the screen.
            AlertDialog(
                onDismissRequest = { confirmDelete.value = false },
                confirmButton = ContentLambda(viewModel, entry, onBack, confirmDelete, settings) as @Composable () -> Unit,
                dismissButton = { TextButton({ confirmDelete.value = false }, content = LanguageContentLambda(settings, 0) as @Composable RowScope.() -> Unit) },
                title = LocalizedLabelContent(settings, 6) as @Composable () -> Unit,
                text = LocalizedLabelContent(settings, 7) as @Composable () -> Unit,
            )
        }
    }
}
