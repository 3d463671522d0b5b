/*
 * Builds the body of a language dropdown as a ColumnScope lambda that draws one clickable row for
 * each AppLanguage entry, in declaration order. Tapping a row stores that language in the
 * LanguageSettings object and then hides the menu by writing false to the caller's shared
 * MutableState. The green colour and check mark are decided by comparing each entry with the
 * currentLanguage argument rather than reading the settings back, so the marked row moves only
 * when the caller passes a new value.
 */
package app.compose.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.translate.AppLanguage
import app.translate.LanguageSettings
import theme.colors.ThemeColors

/**
 * Dropdown menu items for choosing the app language; the current language is
 * highlighted and marked, and items are separated by dividers.
 */
fun languageMenuContent(
    uiState: LanguageSettings,
    menuExpanded: MutableState<Boolean>,
    currentLanguage: AppLanguage
): @Composable ColumnScope.() -> Unit = {
    AppLanguage.entries.forEachIndexed { index, language ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Writes the chosen language into the settings. The highlight on the next draw
                    // still depends on the currentLanguage argument.
                    uiState.setLanguage(language)
                    // The menu is collapsed through the caller's MutableState, which is the same
                    // state the caller reads to show or hide the dropdown.
                    menuExpanded.value = false
                }
                .padding(horizontal = 10.dp, vertical = 6.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = language.displayName,
                    color = if (currentLanguage == language) ThemeColors.colorGreen else ThemeColors.colorBlue,
                    fontSize = 13.sp
                )
                // Only the row equal to currentLanguage gets the check icon. If no entry matches,
                // no row is marked.
                if (currentLanguage == language) {
                    Spacer(modifier = Modifier.width(6.dp))
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = ThemeColors.colorGreen
                    )
                }
            }
        }
        // Draws dividers only between rows. With three entries, indices 0 and 1 get a divider and
        // index 2 does not, giving two dividers. A single entry gets none.
        if (index < AppLanguage.entries.size - 1) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 8.dp),
                color = ThemeColors.colorAmber
            )
        }
    }
}
