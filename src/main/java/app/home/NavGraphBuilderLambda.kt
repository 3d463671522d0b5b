/*
 * Registers the app's navigation destinations on a NavGraphBuilder: four top-level screens and
 * three routes that carry an entryId path argument. The three shared MutableState holders and the
 * two injected objects are handed to each destination's content lambda, so every destination reads
 * and writes the same state instances. A route must be registered here before navigate is called
 * with it.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.checkout.ScopeCallback
import app.lambdas.CategoryViewModel
import app.translate.AppLanguage
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.CustomCategory
import com.cymedex.kiro.data.model.Entry

class NavGraphBuilderLambda(
    val sessionStore: LanguageSettings,
    val dependencies: CategoryViewModel,
    val navController: NavHostController,
    scaffoldState: MutableState<*>,
    listState: MutableState<*>,
    dialogState: MutableState<*>,
    val repository: ScopeCallback
) : (NavGraphBuilder) -> Unit {
    /**
     * Stored under the wider State type and cast back to MutableState in invoke. The constructor
     * only accepts MutableState, so the cast holds.
     */
    val scaffoldState: State<*> = scaffoldState
    val listState: State<*> = listState
    val dialogState: State<*> = dialogState

    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: NavGraphBuilder) {
        val homeState = dependencies
        val favoritesState = sessionStore
        // The names do not match the element types: languageState holds the entry list,
        // adviceState holds the custom categories and categoryState holds the selected
        // AppLanguage. The casts only give the screens the types they expect.
        val languageState = scaffoldState as MutableState<List<Entry>>
        val adviceState = listState as MutableState<List<CustomCategory>>
        val categoryState = dialogState as MutableState<AppLanguage>
        // The three tab routes use the same ScreenRouter constructor and differ only in the
        // trailing index: 0 for home, 1 for map and 2 for collection.
        builder.composable("home", content = ScreenRouter(favoritesState, homeState, navController, languageState, adviceState, categoryState, 0) as Route)
        builder.composable("map", content = ScreenRouter(favoritesState, homeState, navController, languageState, adviceState, categoryState, 1) as Route)
        builder.composable("collection", content = ScreenRouter(favoritesState, homeState, navController, languageState, adviceState, categoryState, 2) as Route)
        // Profile uses a different ScreenRouter constructor that also takes repository but no
        // navController. Its first two arguments come in the opposite order from the tab routes.
        builder.composable("profile", content = ScreenRouter(homeState, favoritesState, repository, languageState, adviceState, categoryState) as Route)
        // each detail route takes an "entryId" argument, falling back to the default type when none was set
        val arguments = listOf(navArgument("entryId") { type = NavType.StringType })
        // EntryDetailNavLambda navigates here by appending an id to "entry_detail/", which fills
        // the {entryId} placeholder.
        builder.composable("entry_detail/{entryId}", arguments, content = EntryEditScreen(homeState, favoritesState, navController, languageState, categoryState) as Route)
        val arguments2 = listOf(navArgument("entryId") { type = NavType.StringType })
        builder.composable("edit_entry/{entryId}", arguments2, content = entryDetailRoute(navController, languageState, homeState, favoritesState))
        val arguments3 = listOf(navArgument("entryId") { type = NavType.StringType })
        builder.composable("full_map/{entryId}", arguments3, content = EntryDetailScreen(homeState, navController, languageState) as Route)
    }
}

/** A destination's content as navigation-compose takes it. */
private typealias Route = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
