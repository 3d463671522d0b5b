package app.profile

import androidx.compose.runtime.Composable
import app.lambdas.CategoryViewModel
import app.translate.AppLanguage
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.CustomCategory

/** The profile's card of custom categories: make, edit, delete and reorder them. */
@Composable
internal fun CategoriesCard(categories: List<CustomCategory>, viewModel: CategoryViewModel, settings: LanguageSettings, language: AppLanguage) {
}
