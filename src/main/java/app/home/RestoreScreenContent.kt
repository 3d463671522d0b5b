/*
 * Builds the dialog body for an entry: a full-size blue box in which the entry is rendered, with a
 * close action that pops the navigation back stack.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.entry.EntryImageLoader
import app.lambdas.CategoryViewModel
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.Entry
import theme.colors.ThemeColors

internal fun restoreScreenContent(
    viewModel: CategoryViewModel,
    langSettings: LanguageSettings,
    navController: NavHostController,
    entry: Entry
): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.colorBlue)
    ) {
        // Popping the back stack removes the detail destination, and with it the Dialog that
        // entryDetailRoute hosts there.
        EntryImageLoader.renderEntry(viewModel, langSettings, { navController.popBackStack() }, entry)
    }
}
