package app.profile

import android.content.Context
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
        val strings = settings.toLocaleConfig()
        Column(Modifier.fillMaxSize().background(ThemeColors.colorRed).verticalScroll(rememberScrollState())) {
            FormComposables.ScreenTitle(strings.localized("我的", "Profile", "プロフィール", "프로필", "我的"))
            Text(
                strings.localized("${entries.size} 条记录", "${entries.size} entries", "${entries.size} 件の記録", "기록 ${entries.size}개", "${entries.size} 筆記錄"),
                Modifier.padding(horizontal = 20.dp),
                color = ThemeColors.colorIndigo,
            )
        }
    }

    /** A settings row: icon, label and a tap. */
    @Composable
    fun iconLabel(icon: ImageVector, label: String, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size(20.dp), tint = ThemeColors.colorGreen)
            Spacer(Modifier.width(12.dp))
            Text(label, color = ThemeColors.colorBlue, fontSize = 15.sp)
        }
    }

    /** A feature row of the About page: icon and text. */
    @Composable
    fun iconLabel(icon: ImageVector, label: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(20.dp), tint = ThemeColors.colorGreen)
            Spacer(Modifier.width(12.dp))
            Text(label, color = ThemeColors.colorBlue, fontSize = 14.sp)
        }
    }

    fun editIcon(): ImageVector = Icons.Filled.Edit

    fun uploadIcon(): ImageVector = Icons.Filled.Upload

    /** The saved avatar's path, or null before one is picked. */
    fun loadAvatar(context: Context): String? =
        File(context.getExternalFilesDir(null) ?: context.filesDir, "profile_avatar.jpg").takeIf { it.exists() }?.absolutePath
}
