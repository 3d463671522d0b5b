/*
 * Navigates to the entry_detail screen for a given id by appending the id to the route prefix, so
 * id "42" becomes "entry_detail/42". Every kind value takes this same path.
 */
package app.home

import androidx.navigation.NavController

class EntryDetailNavLambda(
    val navController: NavController,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(id: String) {
        when (kind) {
            0 -> {
                val route = "entry_detail/".plus(id)
                navController.navigate(route)
            }

            1 -> {
                val route = "entry_detail/".plus(id)
                navController.navigate(route)
            }

            else -> {
                val route = "entry_detail/".plus(id)
                navController.navigate(route)
            }
        }
    }
}
