package app.profile

import app.export.BackupArchive
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.about.AboutScreen
import app.about.ConfirmTextButton
import app.about.DismissTextButton
import app.compose.lambdas.LazyRowContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import app.about.BackupSettingsContent
import app.about.ImageImporter
import app.about.ImagePickerAction
import app.compose.lambdas.ScreenContentLambda
import androidx.compose.material.icons.filled.ChevronRight
import app.compose.lambdas.storageCardContent
import app.compose.lambdas.countriesCardContent
import app.geocoding.AddressGeocoder
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.currentComposer
import screens.SettingsScreen
import app.export.BackupExporter
import app.export.BackupImporter
import app.home.restoreEntry
import app.journal.backup.BackupContent
import app.viewmodel.JournalViewModel
import coil.compose.AsyncImage
import java.io.IOException
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.ScopeCallback
import app.forms.FormComposables
import app.lambdas.CategoryViewModel
import app.translate.AppLanguage
import app.translate.LanguageSettings
import app.ui.content
import com.cymedex.kiro.data.model.CustomCategory
import com.cymedex.kiro.data.model.Entry
import theme.colors.ThemeColors
import java.io.File

/** The profile tab and the rows its cards are made of. */
object ProfileUi {
    @JvmStatic
    fun profileScreen(
        entries: List<Entry>,
        categories: List<CustomCategory>,
        language: AppLanguage,
        viewModel: CategoryViewModel,
        settings: LanguageSettings,
        subscriptions: ScopeCallback,
        composer: Composer,
        changed: Int,
    ) = composer.content {
        val context = LocalContext.current
        val strings = settings.toLocaleConfig()
        val avatar = remember { mutableStateOf<Any?>(loadAvatar(context)) }
        val avatarLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { ImageImporter(context, avatar, 2)(it) }
        val exportFlag = remember { mutableStateOf(false) }
        val importFlag = remember { mutableStateOf(false) }
        val aboutFlag = remember { mutableStateOf(false) }
        val backupMenu = remember { mutableStateOf(false) }
        val languageList = remember { mutableStateOf(false) }
        val restoreError = remember { mutableStateOf<String?>(null) }
        val restoreLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                try {
                    BackupImporter.restore(context, viewModel, uri)
                    importFlag.value = false
                    restoreError.value = null
                } catch (e: IOException) {
                    restoreError.value = strings.localized("无法读取这个备份文件", "This file is not a backup that can be read", "このバックアップは読み込めません", "이 백업 파일을 읽을 수 없습니다", "無法讀取這個備份檔案")
                }
            }
        }
        val photoDir = BackupArchive.photosDir(context)
        val photoBytes = photoDir.listFiles()?.sumOf { it.length() } ?: 0L
        val photoSize = "%.1f MB".format(photoBytes / 1048576.0)
        // The countries of the entries' places, named by the geocoder in the UI language.
        val countries by produceState(emptyList<String>(), entries, language) {
            value = entries.filter { it.latitude != null && it.longitude != null }
                .mapNotNull { AddressGeocoder.countryName(it.latitude!!, it.longitude!!, context, language.code) }.distinct()
        }
        Column(Modifier.fillMaxSize().background(ThemeColors.colorRed).verticalScroll(rememberScrollState())) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                FormComposables.ScreenTitle(strings.localized("我的", "Profile", "プロフィール", "프로필", "我的"))
                Spacer(Modifier.weight(1f))
                IconButton({ languageList.value = true }, Modifier.testTag("languages")) { Icon(Icons.Filled.Language, null, tint = ThemeColors.colorIndigo) }
                Box {
                    IconButton({ backupMenu.value = true }, Modifier.testTag("backup")) { Icon(Icons.Filled.MoreVert, null, tint = ThemeColors.colorIndigo) }
                    DropdownMenu(backupMenu.value, { backupMenu.value = false }) {
                        with(BackupSettingsContent({ exportFlag.value = true }, settings, backupMenu, importFlag)) { Content() }
                    }
                }
            }
            Row(Modifier.padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier.size(64.dp).clip(CircleShape).background(ThemeColors.colorAmber)
                        .clickable(onClick = ImagePickerAction(avatarLauncher, 1) as () -> Unit).testTag("avatar"),
                    contentAlignment = Alignment.Center,
                ) {
                    val path = avatar.value as String?
                    if (path != null) AsyncImage(File(path), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    else Icon(Icons.Filled.Person, null, tint = ThemeColors.colorIndigo)
                }
                Spacer(Modifier.width(16.dp))
                Text(
                    strings.localized("${entries.size} 条记录", "${entries.size} entries", "${entries.size} 件の記録", "기록 ${entries.size}개", "${entries.size} 筆記錄"),
                    color = ThemeColors.colorIndigo,
                )
            }
            PlanCard(subscriptions, settings, entries.size)
            CategoriesCard(categories, viewModel, settings, language)
            ProfileCard { countriesCardContent(settings, countries)() }
            ProfileCard { storageCardContent(settings, photoSize)() }
            ProfileCard { SettingsScreen(settings, currentComposer, 0) }
            ProfileCard { with(BackupSettingsContent(settings, exportFlag, importFlag, aboutFlag)) { Content() } }
            Spacer(Modifier.height(24.dp))
        }
        if (exportFlag.value) {
            Dialog(onDismissRequest = { exportFlag.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                BackupContent(JournalViewModel(viewModel, settings), BackupExporter, context, exportFlag, entries.size, photoSize)()
            }
        }
        if (importFlag.value) {
            Dialog(onDismissRequest = { importFlag.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                restoreEntry(restoreLauncher, settings, importFlag, restoreError)
            }
        }
        if (languageList.value) {
            @Suppress("UNCHECKED_CAST")
            AlertDialog(
                { languageList.value = false },
                confirmButton = { ConfirmTextButton(settings, languageList) },
                dismissButton = { DismissTextButton(settings, languageList) },
                text = { LazyColumn(content = LazyRowContent(AppLanguage.languages, settings, languageList, language, 0) as LazyListScope.() -> Unit) },
            )
        }
        if (aboutFlag.value) {
            Dialog(onDismissRequest = { aboutFlag.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                AboutScreen(settings, aboutFlag)
            }
        }
    }

    @Composable
    internal fun ProfileCard(content: @Composable ColumnScope.() -> Unit) {
        Column(
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(ThemeColors.colorOrange),
            content = content,
        )
    }

    /** A settings row: icon, label and a tap. */
    @JvmStatic
    @Composable
    fun iconLabel(icon: ImageVector, label: String, onClick: () -> Unit) = settingRow(icon, label, onClick)

    /** The rows of the settings cards: icon, label and, when given, [trailing] at the row's end. */
    @Composable
    internal fun settingRow(icon: ImageVector, label: String, onClick: () -> Any?, trailing: (@Composable () -> Unit)? = null) {
        Row(
            Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size(20.dp), tint = ThemeColors.colorGreen)
            Spacer(Modifier.width(12.dp))
            if (trailing == null) {
                Text(label, color = ThemeColors.colorBlue, fontSize = 15.sp)
            } else {
                Text(label, Modifier.weight(1f), color = ThemeColors.colorBlue, fontSize = 15.sp)
                trailing()
            }
        }
    }

    /** A row that starts something: icon, the label over the row's free width, and a chevron. */
    @JvmStatic
    fun weightedRow(icon: ImageVector, label: String, onClick: () -> Any?, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1219703431)
        restart.content {
            settingRow(icon, label, onClick) { Icon(Icons.Filled.ChevronRight, null, Modifier.size(18.dp), tint = ThemeColors.colorIndigo) }
        }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ScreenContentLambda(icon, label, onClick, changed, 1) as (Composer, Int) -> Unit)
    }

    /** A feature row of the About page: icon and text. */
    @JvmStatic
    @Composable
    fun iconLabel(icon: ImageVector, label: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(20.dp), tint = ThemeColors.colorGreen)
            Spacer(Modifier.width(12.dp))
            Text(label, color = ThemeColors.colorBlue, fontSize = 14.sp)
        }
    }

    @JvmStatic
    fun editIcon(): ImageVector = Icons.Filled.Edit

    @JvmStatic
    fun uploadIcon(): ImageVector = Icons.Filled.Upload

    /** The saved avatar's path, or null before one is picked. */
    @JvmStatic
    fun loadAvatar(context: Context): String? =
        File(context.getExternalFilesDir(null) ?: context.filesDir, "profile_avatar.jpg").takeIf { it.exists() }?.absolutePath
}
