/*
 * Provides two home-area screens. entryDetailRoute returns the body of a navigation destination:
 * it reads the entryId argument, finds that entry in the current entries list and, on a match,
 * shows a full-screen dialog whose content comes from restoreScreenContent. Dismissing that dialog
 * pops the back stack. restoreEntry draws a scrolling restore page. The caller's two MutableState
 * values hold whether the page is shown and what error text it displays, and its import button
 * starts the caller's file launcher.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.lambdas.CategoryViewModel
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.Entry
import theme.colors.ThemeColors

// 记录详情路由：按 entryId 查找记录，找到时以全屏对话框展示
internal fun entryDetailRoute(
    navController: NavHostController,
    entries: State<List<Entry>>,
    viewModel: CategoryViewModel,
    langSettings: LanguageSettings
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val entryId = backStackEntry.arguments?.getString("entryId") ?: ""
    val entry = entries.value.firstOrNull { it.id == entryId }
    if (entry != null) {
        // The lookup runs each time this destination recomposes and reads entries.value, so the
        // dialog appears or disappears as the list changes. When the argument is missing, the id
        // becomes the empty string; when no entry matches, nothing is drawn and the destination
        // stays on the back stack. Setting usePlatformDefaultWidth to false lets the dialog
        // content span the full screen width instead of the platform's default dialog width.
        Dialog(
            onDismissRequest = { navController.popBackStack() },
            properties = DialogProperties(usePlatformDefaultWidth = false),
            content = restoreScreenContent(viewModel, langSettings, navController, entry)
        )
    }
}

// ZIP 备份还原界面
@Composable
internal fun restoreEntry(
    restoreLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, android.net.Uri?>,
    viewModel: LanguageSettings,
    showRestore: MutableState<Boolean>,
    restoreError: MutableState<String?>
) {
    // This is a full-screen blue backdrop. The Column inside scrolls so the texts and the button
    // stay reachable on short screens, and statusBarsPadding keeps the top row clear of the status
    // bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.colorBlue)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(ThemeColors.colorOrange)
                        .clickable {
                            // Closing also clears restoreError, so the next time the page is shown
                            // it does not open with an old error message.
                            showRestore.value = false
                            restoreError.value = null
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Each label passes five translations to localized, which picks one using the
                    // configuration from toLocaleConfig. Every text on this page follows the same
                    // pattern.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = viewModel.toLocaleConfig().localized("返回", "Back", "戻る", "뒤로", "返回"),
                        modifier = Modifier.size(18.dp),
                        tint = ThemeColors.colorGreen
                    )
                }
                // The weighted spacer takes the rest of the row, which keeps the round back button
                // pinned to the start edge.
                Spacer(modifier = Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.height(48.dp))
            Icon(
                imageVector = Icons.Filled.Restore,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = ThemeColors.colorGreen
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = viewModel.toLocaleConfig().localized(
                    "还原你的手账",
                    "Restore Your Journal",
                    "手帳を復元",
                    "여행 노트 복원",
                    "還原你的手帳"
                ),
                fontSize = 24.sp,
                color = ThemeColors.colorGreen,
                fontFamily = FontFamily.Serif
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = viewModel.toLocaleConfig().localized(
                    "选择之前导出的 .zip 备份文件\n记录和照片都会一并还原，已有记录不会重复导入",
                    "Select a previously exported .zip backup\nEntries and photos will be restored. Existing entries won't be duplicated",
                    "以前に書き出した.zipバックアップを選択\n記録と写真が復元されます。既存の記録は重複しません",
                    "이전에 내보낸 .zip 백업 파일 선택\n기록과 사진이 복원됩니다. 기존 기록은 중복되지 않습니다",
                    "選擇之前匯出的 .zip 備份檔案\n記錄和照片都會一併還原，已有記錄不會重複匯入"
                ),
                fontSize = 14.sp,
                color = ThemeColors.colorOrange,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
            // The error box and its 24 dp spacer are composed only while restoreError holds text.
            // Setting the value to null, as the back button does, removes both.
            if (restoreError.value != null) {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = restoreError.value!!,
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(ThemeColors.colorOrange.copy(alpha = 0.5f))
                        .padding(16.dp),
                    fontSize = 14.sp,
                    color = ThemeColors.colorGreen,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(ThemeColors.colorGreen)
                    .clickable {
                        // The launcher's contract takes a String input, here the zip MIME type.
                        // The resulting Uri? is delivered to the callback the launcher was
                        // registered with, not to this function.
                        restoreLauncher.launch("application/zip")
                    }
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = viewModel.toLocaleConfig().localized(
                        "导入备份",
                        "Import",
                        "読み込む",
                        "가져오기",
                        "匯入備份"
                    ),
                    fontSize = 16.sp,
                    color = ThemeColors.colorRed,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // This gives bottom space so the import button does not sit flush against the end of
            // the scroll area.
            Spacer(modifier = Modifier.height(48.dp))
        }
    }
}
