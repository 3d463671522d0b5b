package app.about

import B7.A_2
import U.Z_2
import X.Z0_2
import X.c0_2
import X.n_2
import X.o_2
import X.t_2
import app.home.HomeAction
import app.lambdas.CategoryViewModel
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.CustomCategory
import theme.colors.ThemeColors

/** Dropdown menu content for a category: two items separated by a divider. */
class CategoryDropdownContent(
    @JvmField val category: CustomCategory,
    @JvmField val viewModel: CategoryViewModel,
    dateState: c0_2<Any?>,
    @JvmField val languageManager: LanguageSettings,
    @JvmField val titleState: c0_2<Any?>,
    @JvmField val descriptionState: c0_2<Any?>,
    @JvmField val parentState: c0_2<Any?>,
    @JvmField val visibilityState: c0_2<Any?>,
) : Q7.e_2 {
    @JvmField
    val dateState: Z0_2<Any?> = dateState

    override fun invoke(
        actionRow: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val flags = (changed as Number).toInt()
        // When the change flags allow it and the composer can skip, the whole body is skipped.
        if ((flags and 0x11) == 0x10 && (composer as t_2).E()) {
            composer.T()
            return A_2.a
        }
        val firstLabel = f0.c_2.c(965969983, LocalizedLabelContent(languageManager, 0), composer as o_2)
        val composerImpl = composer as t_2
        composerImpl.Z(1457384841)
        val categoryChanged = composerImpl.j(category)
        var onFirstClick = composerImpl.O()
        val empty = n_2.a
        // The first click handler is cached, with only category as a key. Changes to the other
        // states reuse the cached instance.
        if (categoryChanged || onFirstClick == empty) {
            onFirstClick = CategoryClickAction(category, titleState, descriptionState, parentState)
            composerImpl.j0(onFirstClick)
        }
        composerImpl.r(false)
        U.k.b(
            firstLabel,
            onFirstClick as Q7.a_2,
            null,
            null,
            ButtonLambdas.primaryLambda,
            false,
            null,
            C.c0_2(14f, 8f, 14f, 8f),
            null,
            composerImpl,
            12607494,
            364,
        )
        // A thin inset divider sits between the two items.
        Z_2.d(androidx.compose.foundation.layout.a_2.m(j0.n_2.c, 12f, 0.0f, 2), 0.5f, ThemeColors.colorAmber, composerImpl, 438, 0)
        val secondLabel = f0.c_2.c(777712360, LocalizedLabelContent(languageManager, 1), composerImpl)
        composerImpl.Z(1457413510)
        val viewModelChanged = composerImpl.j(viewModel)
        val inputsChanged = composerImpl.j(category) or viewModelChanged
        // The second handler is rebuilt when category, viewModel or dateState changes, or when
        // nothing is cached yet.
        val invalid = inputsChanged or composerImpl.h(dateState)
        var onSecondClick = composerImpl.O()
        if (invalid || onSecondClick == empty) {
            // dateState is stored as Z0_2 and cast back to c0_2 here for HomeAction.
            onSecondClick = HomeAction(viewModel, category, titleState, visibilityState, dateState as c0_2<Any?>)
            composerImpl.j0(onSecondClick)
        }
        composerImpl.r(false)
        U.k.b(
            secondLabel,
            onSecondClick as Q7.a_2,
            null,
            null,
            ButtonLambdas.secondaryLambda,
            false,
            null,
            C.c0_2(14f, 8f, 14f, 8f),
            null,
            composerImpl,
            12607494,
            364,
        )
        return A_2.a
    }
}
