package app.compose.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.about.DeferredAction
import app.translate.AppLanguage
import app.translate.LanguageSettings
import theme.colors.ThemeColors

/**
 * Header item of the language list ([LazyRowContent]): its title in the UI language. Both kinds
 * draw the same header; they differ only in the item keys LazyRowContent gives them.
 */
class LanguageHeader(
    val kind: Int,
    val settings: LanguageSettings,
    val dialog: MutableState<Boolean>,
) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(itemScope: Any?, composer: Composer, changed: Int): Any? {
        val body: @Composable () -> Unit = { LanguageHeaderRow(settings) }
        (body as (Composer, Int) -> Unit)(composer, 1)
        return Unit
    }
}

/**
 * Row [index] of the language list: the language's own name, in the accent colour and checked when
 * it is [current], the language in use. A tap makes it the app language and closes [dialog].
 */
class LangPicker(
    val items: List<*>,
    val settings: LanguageSettings,
    val current: AppLanguage,
    val dialog: MutableState<Boolean>,
    val kind: Int,
) : Function4<Any?, Int, Composer, Int, Any?> {
    override fun invoke(itemScope: Any?, index: Int, composer: Composer, changed: Int): Any? {
        val language = items[index] as AppLanguage
        val body: @Composable () -> Unit = { LanguagePickerRow(language, current, DeferredAction(settings, language, dialog, 3)) }
        (body as (Composer, Int) -> Unit)(composer, 1)
        return Unit
    }
}

@Composable
private fun LanguageHeaderRow(settings: LanguageSettings) {
    Text(
        text = settings.toLocaleConfig().localized("语言", "Language", "言語", "언어", "語言"),
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 14.dp),
        color = ThemeColors.colorBlue,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold
    )
    HorizontalDivider(color = ThemeColors.colorAmber)
}

@Composable
private fun LanguagePickerRow(language: AppLanguage, current: AppLanguage, onClick: () -> Any?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = language.displayName,
            color = if (language == current) ThemeColors.colorGreen else ThemeColors.colorBlue,
            fontSize = 15.sp
        )
        Spacer(modifier = Modifier.weight(1f))
        if (language == current) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = ThemeColors.colorGreen
            )
        }
    }
}
