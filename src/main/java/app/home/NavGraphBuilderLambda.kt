package app.home

import X.Z0_2
import X.c0_2
import androidx.navigation.NavGraphBuilder
import app.checkout.ScopeCallback
import app.lambdas.CategoryViewModel
import app.translate.LanguageSettings
import b2.F_2
import b2.O_2
import b2.S
import b2.e_2
import b2.f_2
import b2.g_2
import f0.b_2

/**
 * Registers seven routes on the graph: four fixed screens and three that take an entryId.
 */
class NavGraphBuilderLambda(
    val sessionStore: LanguageSettings,
    val dependencies: CategoryViewModel,
    val navController: F_2,
    scaffoldState: c0_2,
    listState: c0_2,
    dialogState: c0_2,
    val repository: ScopeCallback
) : (NavGraphBuilder) -> Unit {
    /**
     * Stored under the wider Z0_2 type and cast back to c0_2 in invoke. The constructor only
     * accepts c0_2, so the cast holds.
     */
    val scaffoldState: Z0_2 = scaffoldState
    val listState: Z0_2 = listState
    val dialogState: Z0_2 = dialogState

    override fun invoke(builder: NavGraphBuilder) {
        val homeState = dependencies
        val favoritesState = sessionStore
        val languageState = scaffoldState as c0_2
        val adviceState = listState as c0_2
        val categoryState = dialogState as c0_2
        S.k(builder, "home", null, b_2(-518389194, HomeRoute(favoritesState, homeState, navController, languageState, adviceState, categoryState, 0), true), 254)
        S.k(builder, "map", null, b_2(1387363103, HomeRoute(favoritesState, homeState, navController, languageState, adviceState, categoryState, 1), true), 254)
        S.k(builder, "collection", null, b_2(-1725371458, HomeRoute(favoritesState, homeState, navController, languageState, adviceState, categoryState, 2), true), 254)
        // Profile uses a different HomeRoute constructor that receives the repository instead of
        // the navController.
        S.k(builder, "profile", null, b_2(-543138723, HomeRoute(homeState, favoritesState, repository, languageState, adviceState, categoryState), true), 254)
        // each detail route takes an "entryId" argument, falling back to the default type when none was set
        val entryIdArgs = g_2()
        entryIdArgs.a()
        val entryIdType = entryIdArgs.a.b as O_2?
        val defaultType = O_2.d
        val arguments = listOf(e_2("entryId", f_2(entryIdType ?: defaultType)))
        // Pattern must match the strings built by EntryDetailNavLambda, for example
        // "entry_detail/" plus id "42" gives "entry_detail/42".
        S.k(builder, "entry_detail/{entryId}", arguments, b_2(639094012, EntryDetailRoute(homeState, favoritesState, navController, languageState, categoryState), true), 252)
        // Each route builds its own argument list instead of sharing the first one.
        val entryIdArgs2 = g_2()
        entryIdArgs2.a()
        val entryIdType2 = entryIdArgs2.a.b as O_2?
        val arguments2 = listOf(e_2("entryId", f_2(entryIdType2 ?: defaultType)))
        S.k(builder, "edit_entry/{entryId}", arguments2, b_2(1821326747, EntryEditRoute(navController, languageState, homeState, favoritesState), true), 252)
        val entryIdArgs3 = g_2()
        entryIdArgs3.a()
        val entryIdType3 = entryIdArgs3.a.b as O_2?
        val arguments3 = listOf(e_2("entryId", f_2(entryIdType3 ?: defaultType)))
        S.k(builder, "full_map/{entryId}", arguments3, b_2(-1291407814, FullMapRoute(homeState, navController, languageState), true), 252)
    }
}
