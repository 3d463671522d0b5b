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
import app.translate.AppLanguage
import app.translate.LanguageSettings
import theme.colors.ThemeColors

/**
 * Header item of the language picker list ([LazyRowContent]): the title and an "Apply" action that
 * makes the language picked in [picked] the app language through [settings]. Both kinds draw the
 * same header; they differ only in the item keys LazyRowContent gives them.
 */
class LanguageHeader(
    val kind: Int,
    val settings: LanguageSettings,
    val picked: MutableState<AppLanguage>,
) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(itemScope: Any?, composer: Composer, changed: Int): Any? {
        val body: @Composable () -> Unit = { LanguageHeaderRow(settings, picked) }
        (body as (Composer, Int) -> Unit)(composer, 1)
        return Unit
    }
}

/**
 * Row [index] of the language picker list: the language's own name, a check mark on the picked
 * one and the accent colour on [current], the language in use. A tap picks that language.
 */
class LangPicker(
    val items: List<*>,
    val current: AppLanguage,
    val picked: MutableState<AppLanguage>,
    val kind: Int,
) : Function4<Any?, Int, Composer, Int, Any?> {
    override fun invoke(itemScope: Any?, index: Int, composer: Composer, changed: Int): Any? {
        val language = items[index] as AppLanguage
        val body: @Composable () -> Unit = { LanguagePickerRow(language, current, picked) }
        (body as (Composer, Int) -> Unit)(composer, 1)
        return Unit
    }
}

@Composable
private fun LanguageHeaderRow(settings: LanguageSettings, picked: MutableState<AppLanguage>) {
    val strings = settings.toLocaleConfig()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = strings.localized("语言", "Language", "言語", "언어", "語言"),
            color = ThemeColors.colorBlue,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = strings.localized("应用", "Apply", "適用", "적용", "套用"),
            modifier = Modifier
                .clickable { settings.setLanguage(picked.value) }
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = ThemeColors.colorGreen,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
    }
    HorizontalDivider(color = ThemeColors.colorAmber)
}

@Composable
private fun LanguagePickerRow(language: AppLanguage, current: AppLanguage, picked: MutableState<AppLanguage>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { picked.value = language }
            .padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = language.displayName,
            color = if (language == current) ThemeColors.colorGreen else ThemeColors.colorBlue,
            fontSize = 15.sp
        )
        Spacer(modifier = Modifier.weight(1f))
        if (picked.value == language) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = ThemeColors.colorGreen
            )
        }
    }
}
