/*
 * Renders the backup entries (export, import and an about link) as either dropdown menu items or
 * settings-card rows, chosen at construction. Each public constructor sets mode and the callback's
 * type together, and Content dispatches on mode, so each composable that casts callback gets the
 * type it expects. Clicks only write to the shared MutableState flags or call the dismiss lambda,
 * and the owners of those states react to the change. Labels are looked up on every call through
 * strings, so they follow the current language settings.
 */
package app.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.BackupIcons
import app.profile.ProfileUi
import app.profile.ProfileUi.uploadIcon
import theme.colors.ThemeColors.colorAmber

// 数据备份：导出/导入/关于
class BackupSettingsContent private constructor(
    private val mode: Int,
    private val strings: app.translate.LanguageSettings,
    private val exportHandler: MutableState<Boolean>,
    private val importHandler: MutableState<Boolean>,
    private val callback: Any,
) {
    // 设置卡片
    constructor(
        strings: app.translate.LanguageSettings,
        exportHandler: MutableState<Boolean>,
        importHandler: MutableState<Boolean>,
        callback: MutableState<Boolean>,
    ) : this(1, strings, exportHandler, importHandler, callback)

    // 下拉菜单
    constructor(
        callback: () -> Unit,
        strings: app.translate.LanguageSettings,
        exportHandler: MutableState<Boolean>,
        importHandler: MutableState<Boolean>,
    ) : this(0, strings, exportHandler, importHandler, callback)

    /**
     * Passes five variants to localized in a fixed order: simplified Chinese, English, Japanese,
     * Korean, then traditional Chinese. The other two labels use the same order, so keep it
     * identical across all three when editing.
     */
    fun exportBackupLabel(): String =
        strings.toLocaleConfig().localized(
            "导出备份",         // 中文
            "Export Backup",    // 英文
            "バックアップを書き出す",  // 日文
            "백업 내보내기",    // 韩文
            "匯出備份",         // 繁中
        )

    fun importBackupLabel(): String =
        strings.toLocaleConfig().localized(
            "导入备份",         // 中文
            "Import Backup",    // 英文
            "バックアップを読み込む",  // 日文
            "백업 가져오기",    // 韩文
            "匯入備份",         // 繁中
        )

    fun aboutAppLabel(): String =
        strings.toLocaleConfig().localized(
            "关于 Kiro Book",         // 中文
            "About Kiro Book",        // 英文
            "Kiro Bookについて",  // 日文
            "Kiro Book 정보",    // 韩文
            "關於 Kiro Book",         // 繁中
        )

    // 0：下拉菜单内容；其他：设置卡片内容
    @Composable
    fun ColumnScope.Content() {
        // Mode 0 comes only from the lambda constructor and mode 1 only from the MutableState one,
        // so else means the card layout.
        when (mode) {
            0 -> DropdownContent()
            else -> CardContent()
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun DropdownContent() {
        // The cast holds because only the lambda constructor sets mode 0, and Content calls this
        // only in that mode. Calling it directly on a card instance would throw
        // ClassCastException.
        val onDismiss = callback as () -> Unit
        DropdownMenuItem(
            text = { Text(exportBackupLabel()) },
            onClick = {
                exportHandler.value = false
                onDismiss()
            },
            leadingIcon = { Icon(uploadIcon(), contentDescription = null) },
            contentPadding = PaddingValues(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 8.dp),
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 12.dp),
            thickness = 0.5.dp,
            color = colorAmber,
        )
        // Unlike the export item, this one raises importHandler and does not call the dismiss
        // lambda.
        DropdownMenuItem(
            text = { Text(importBackupLabel()) },
            onClick = {
                exportHandler.value = false
                importHandler.value = true
            },
            leadingIcon = { Icon(BackupIcons.importIcon(), contentDescription = null) },
            contentPadding = PaddingValues(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 8.dp),
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun CardContent() {
        // Each row only sets its flag to true; resetting it to false is left to the holder of the
        // state.
        Column {
            ProfileUi.iconLabel(uploadIcon(), exportBackupLabel(), { exportHandler.value = true })
            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = colorAmber)
            ProfileUi.iconLabel(BackupIcons.importIcon(), importBackupLabel(), { importHandler.value = true })
            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = colorAmber)
            // The cast holds because mode 1 comes only from the constructor whose callback is a
            // MutableState<Boolean>.
            ProfileUi.iconLabel(Icons.Filled.Info, aboutAppLabel(), { (callback as MutableState<Boolean>).value = true })
        }
    }

}
