/*
 * Composes the content of a dropdown menu by hand: two menu items with a thin amber divider
 * between them, each labelled by LocalizedLabelContent with index 0 or 1. The caller passes the
 * composer and the change flags directly. Each click handler is remembered inside its own replace
 * group and rebuilt only when the inputs it captures change. The first item's click builds a
 * CategoryClickAction from the category and the title, description and parent states. The second
 * item's click builds a HomeAction from the view model, the category and three states.
 */
package app.about

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.HomeAction
import app.lambdas.CategoryViewModel
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.CustomCategory
import theme.colors.ThemeColors

/** Dropdown menu content for a category: two items separated by a divider. */
class CategoryDropdownContent(
    @JvmField val category: CustomCategory,
    @JvmField val viewModel: CategoryViewModel,
    dateState: MutableState<Any?>,
    @JvmField val languageManager: LanguageSettings,
    @JvmField val titleState: MutableState<Any?>,
    @JvmField val descriptionState: MutableState<Any?>,
    @JvmField val parentState: MutableState<Any?>,
    @JvmField val visibilityState: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Kept typed as State so the composer can track the object for change checks, even though it
     * is passed in as a MutableState.
     */
    @JvmField
    val dateState: State<Any?> = dateState

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        actionRow: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        // The whole body is skipped only when bit 0x10 is set and bit 0x01 is clear and the
        // composer allows skipping. For example, flags 0x10 skip, while 0x11 give 0x11, which is
        // not 0x10, so the body composes.
        val flags = (changed as Number).toInt()
        if ((flags and 0x11) == 0x10 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // The label is built as a tracked composable lambda under a fixed key, so it keeps its
        // identity from one recomposition to the next.
        val firstLabel = composableLambda(composer as Composer, 965969983, true, LocalizedLabelContent(languageManager, 0))
        val composerImpl = composer
        // The replace group keeps the remembered click handler in a stable slot; the start and end
        // calls must stay paired.
        composerImpl.startReplaceGroup(1457384841)
        val categoryChanged = composerImpl.changedInstance(category)
        var onFirstClick = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // The handler is rebuilt when the category is a different instance, or on first
        // composition, when the slot still holds Composer.Empty.
        if (categoryChanged || onFirstClick == empty) {
            onFirstClick = CategoryClickAction(category, titleState, descriptionState, parentState)
            composerImpl.updateRememberedValue(onFirstClick)
        }
        composerImpl.endReplaceGroup()
        // This class holds the composer by hand, so the items are composed through @Composable
        // lambdas run with it (see BUILD.md).
        val firstItem: @Composable () -> Unit = {
            DropdownMenuItem(
                text = { firstLabel(currentComposer, 0) },
                onClick = onFirstClick as () -> Unit,
                trailingIcon = { ButtonLambdas.primaryLambda(currentComposer, 0) },
                contentPadding = PaddingValues(14.dp, 8.dp, 14.dp, 8.dp),
            )
        }
        (firstItem as (Composer, Int) -> Unit)(composerImpl, 1)
        // A 0.5dp amber line inset 12dp on each side.
        val divider: @Composable () -> Unit = {
            HorizontalDivider(Modifier.padding(horizontal = 12.dp), 0.5.dp, ThemeColors.colorAmber)
        }
        (divider as (Composer, Int) -> Unit)(composerImpl, 1)
        val secondLabel = composableLambda(composerImpl, 777712360, true, LocalizedLabelContent(languageManager, 1))
        composerImpl.startReplaceGroup(1457413510)
        val viewModelChanged = composerImpl.changedInstance(viewModel)
        val inputsChanged = composerImpl.changedInstance(category) or viewModelChanged
        // The second handler is invalidated if the category, the view model or the dateState
        // object changed; all three change checks run on each pass, so the slot order stays the
        // same.
        val invalid = inputsChanged or composerImpl.changed(dateState)
        var onSecondClick = composerImpl.rememberedValue()
        if (invalid || onSecondClick == empty) {
            // dateState is stored as State and cast back to MutableState here for HomeAction, whose
            // states hold the menu flag, the selected category id and the category list.
            onSecondClick = HomeAction(
                viewModel,
                category,
                titleState as MutableState<Boolean>,
                visibilityState as MutableState<String?>,
                dateState as MutableState<List<CustomCategory>>,
            )
            composerImpl.updateRememberedValue(onSecondClick)
        }
        composerImpl.endReplaceGroup()
        // This item mirrors the first in padding and layout and differs only in its label,
        // trailing icon and click handler.
        val secondItem: @Composable () -> Unit = {
            DropdownMenuItem(
                text = { secondLabel(currentComposer, 0) },
                onClick = onSecondClick as () -> Unit,
                trailingIcon = { ButtonLambdas.secondaryLambda(currentComposer, 0) },
                contentPadding = PaddingValues(14.dp, 8.dp, 14.dp, 8.dp),
            )
        }
        (secondItem as (Composer, Int) -> Unit)(composerImpl, 1)
        return Unit
    }
}
