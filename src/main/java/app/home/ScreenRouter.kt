/*
 * Chooses and composes one of four top-level screens from an id fixed at construction, sharing one
 * view model, one set of language settings and three state holders. The constructor that takes a
 * ScopeCallback pins id to 3 and stores the callback in the navController field, while the other
 * constructor takes any id together with a NavController. For ids 0, 1 and 2, invoke reads the
 * three states, remembers an EntryDetailNavLambda keyed on the controller and passes it to the
 * list, map or overview screen; any other id composes the profile screen with the callback.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.checkout.ScopeCallback
import app.map.mapScreen
import app.forms.FormComposables
import app.lambdas.CategoryViewModel
import app.profile.ProfileUi
import app.translate.AppLanguage
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.CustomCategory
import com.cymedex.kiro.data.model.Entry

/**
 * Content of a navigation destination; [id] picks the screen that is shown.
 */
class ScreenRouter private constructor(
    val id: Int,
    val viewModel: CategoryViewModel,
    val repository: LanguageSettings,
    val navController: Any,
    val entries: State<List<Entry>>,
    val selectedEntry: State<List<CustomCategory>>,
    val filter: State<AppLanguage>,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * The ScopeCallback is stored in navController, which is typed Any so that the field can hold
     * either kind of object; the profile branch casts it back.
     */
    constructor(
        viewModel: CategoryViewModel,
        repository: LanguageSettings,
        scopeCallback: ScopeCallback,
        entries: MutableState<List<Entry>>,
        selectedEntry: MutableState<List<CustomCategory>>,
        filter: MutableState<AppLanguage>,
    ) : this(3, viewModel, repository, scopeCallback, entries, selectedEntry, filter)

    /**
     * Ids 0, 1 and 2 select the list, map and overview screens; any other id falls to the profile
     * branch, which casts navController to ScopeCallback.
     */
    constructor(
        repository: LanguageSettings,
        viewModel: CategoryViewModel,
        navController: NavController,
        entries: MutableState<List<Entry>>,
        selectedEntry: MutableState<List<CustomCategory>>,
        filter: MutableState<AppLanguage>,
        id: Int,
    ) : this(id, viewModel, repository, navController, entries, selectedEntry, filter)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        push: AnimatedContentScope,
        pop: NavBackStackEntry,
        load: Composer,
        value: Int,
    ) {
        when (id) {
            0 -> {
                // Reading each State's value during composition makes this screen recompose when
                // that state changes.
                val entryList = entries.value
                val cares = selectedEntry.value
                val language = filter.value
                // The lambda is created with this branch's id, 0, and is rebuilt only when the
                // controller differs from the previous pass; on the first composition
                // rememberedValue returns Composer.Empty, which also forces it to be created.
                load.startReplaceGroup(-1339976729)
                val nav = navController as NavController
                val changed = load.changed(nav)
                var onEditEntry = load.rememberedValue()
                if (changed || onEditEntry === Composer.Empty) {
                    onEditEntry = EntryDetailNavLambda(nav, 0)
                    load.updateRememberedValue(onEditEntry)
                }
                load.endReplaceGroup()
                FormComposables.listScreen(
                    entryList, cares, language, repository, viewModel,
                    onEditEntry as (Any?) -> Unit, load, 36864
                )
            }
            1 -> {
                val entryList = entries.value
                val cares = selectedEntry.value
                val language = filter.value
                load.startReplaceGroup(-1339968185)
                val nav = navController as NavController
                val changed = load.changed(nav)
                var onEditEntry = load.rememberedValue()
                if (changed || onEditEntry === Composer.Empty) {
                    // Uses the same remembering as the list branch, with 1 passed to
                    // EntryDetailNavLambda.
                    onEditEntry = EntryDetailNavLambda(nav, 1)
                    load.updateRememberedValue(onEditEntry)
                }
                load.endReplaceGroup()
                mapScreen(
                    entryList, cares, language, repository, viewModel,
                    onEditEntry as (Any?) -> Unit, load, 36864
                )
            }
            2 -> {
                val entryList = entries.value
                val cares = selectedEntry.value
                val language = filter.value
                load.startReplaceGroup(-1339959289)
                val nav = navController as NavController
                val changed = load.changed(nav)
                var onEditEntry = load.rememberedValue()
                if (changed || onEditEntry === Composer.Empty) {
                    // Again the same pattern with 2; only the destination composable differs
                    // between these three branches.
                    onEditEntry = EntryDetailNavLambda(nav, 2)
                    load.updateRememberedValue(onEditEntry)
                }
                load.endReplaceGroup()
                FormComposables.overviewScreen(
                    entryList, cares, language, repository, viewModel,
                    onEditEntry as (Any?) -> Unit, load, 36864
                )
            }
            else -> {
                // This branch remembers nothing and reads the three states inline; navController
                // must hold a ScopeCallback here, which the first constructor ensures by setting
                // id 3.
                ProfileUi.profileScreen(
                    entries.value,
                    selectedEntry.value,
                    filter.value,
                    viewModel,
                    repository,
                    navController as ScopeCallback,
                    load,
                    36864,
                )
            }
        }
    }
}
