package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambdas.LinkComposeLambda
import app.compose.lambdas.PaymentComposeLambda
import app.compose.lambdas.languageMenuContent
import app.locale.LocaleConfig
import app.translate.LanguageSettings
import app.ui.content
import codec.ByteCodec
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import theme.colors.ThemeColors

/** The profile's language setting: a row naming the UI language, whose menu picks another. */
fun SettingsScreen(settings: LanguageSettings, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1729437501)
    restart.content {
        val language by settings.languageState.collectAsState()
        val menu = remember { mutableStateOf(false) }
        Box {
            ByteCodec.TextRow(Icons.Filled.Language, LocaleConfig(language).localized("语言", "Language", "言語", "언어", "語言"), language.displayName, { menu.value = true }, currentComposer, 0)
            DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                languageMenuContent(settings, menu, language)()
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(PaymentComposeLambda(changed, 0, settings) as (Composer, Int) -> Unit)
}

/**
 * A date in the UI language's medium form between chevrons that hand the day before or after to
 * [onChange]; a tap on the date runs [onClick].
 */
fun DateRow(settings: LanguageSettings, date: LocalDate, onChange: (Any?) -> Any?, onClick: () -> Any?, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1729433383)
    restart.content {
        val language by settings.languageState.collectAsState()
        val format = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(Locale.forLanguageTag(language.code))
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onChange(date.minusDays(1)) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null, tint = ThemeColors.colorIndigo)
            }
            Text(date.format(format), Modifier.weight(1f).clickable { onClick() }.padding(vertical = 8.dp), color = ThemeColors.colorBlue, fontSize = 16.sp)
            IconButton(onClick = { onChange(date.plusDays(1)) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = ThemeColors.colorIndigo)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(LinkComposeLambda(settings, date, onChange, onClick, changed, 0) as (Composer, Int) -> Unit)
}
