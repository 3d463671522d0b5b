package codec

import androidx.compose.runtime.Composable
import app.lambdas.CategoryViewModel
import app.translate.AppLanguage
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.Entry

// Placeholder (the lead writes the real one): only the members app/about calls.
object ByteCodec {
    @JvmStatic
    @Composable
    fun entryItem(entry: Entry, viewModel: CategoryViewModel) {
    }

    @JvmStatic
    @Composable
    fun entryCard(
        entry: Entry,
        viewModel: CategoryViewModel,
        language: AppLanguage,
        settings: LanguageSettings,
        onBack: () -> Any?,
        onEdit: () -> Any?,
        onMap: (Double, Double) -> Any?,
    ) {
    }
}
