package app.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Label
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import app.forms.FormComposables
import app.lambdas.CategoryViewModel
import app.locale.LocaleConfig
import app.translate.AppLanguage
import app.translate.LanguageSettings
import app.translate.TranslateBatch
import com.cymedex.kiro.data.model.CustomCategory
import kotlinx.coroutines.launch

/** The profile's card of custom categories: make, edit, delete and reorder them. */
@Composable
internal fun CategoriesCard(categories: List<CustomCategory>, viewModel: CategoryViewModel, settings: LanguageSettings, language: AppLanguage) {
    val scope = rememberCoroutineScope()
    val title = LocaleConfig(language).localized("自定义分类", "Custom Categories", "カスタムカテゴリ", "사용자 카테고리", "自訂分類")
    ProfileUi.ProfileCard {
        FormComposables.titledCategoryForm(title, Icons.Filled.Label, categories, viewModel, settings, { category ->
            scope.launch { saveCategory(viewModel, category as CustomCategory, language.code) }
        }, currentComposer, 0)
    }
}

/**
 * Keeps [category], new or edited, with its names in each language as TranslateBatch gives them
 * from [sourceKey]'s (without translation keys, only that one).
 */
internal suspend fun saveCategory(viewModel: CategoryViewModel, category: CustomCategory, sourceKey: String) {
    val saved = category.copy(localizedNames = TranslateBatch(sourceKey, category.name, false).onTranslate())
    val list = viewModel.customCategories.value
    viewModel.customCategories.value =
        if (list.any { it.id == saved.id }) list.map { if (it.id == saved.id) saved else it } else list + saved
    viewModel.syncCategories()
}
