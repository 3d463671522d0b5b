package app.entry

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lambdas.CategoryViewModel
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.Entry

// Placeholder (the lead writes the real one): only the members app/about calls.
object EntryImageLoader {
    @JvmStatic
    @Composable
    fun renderEntry(viewModel: CategoryViewModel, settings: LanguageSettings, onDismiss: () -> Any?, entry: Entry? = null) {
    }

    @JvmStatic
    @Composable
    fun showLabel(text: String) {
    }

    @JvmStatic
    @Composable
    fun showTitle(text: String) {
    }

    @JvmStatic
    @Composable
    fun showSheet(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        modifier: Modifier = Modifier,
        singleLine: Boolean = false,
        minLines: Int = 1,
        onAction: (() -> Any?)? = null,
    ) {
    }
}
