package app.home

import b2.F_2

class EntryDetailNavLambda(
    val navController: F_2,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(id: String) {
        // Every kind builds the same "entry_detail/" route, matching the pattern registered in
        // NavGraphBuilderLambda.
        when (kind) {
            0 -> {
                val route = "entry_detail/".plus(id)
                F_2.n(navController, route, null, 6)
            }

            1 -> {
                val route = "entry_detail/".plus(id)
                F_2.n(navController, route, null, 6)
            }

            else -> {
                val route = "entry_detail/".plus(id)
                F_2.n(navController, route, null, 6)
            }
        }
    }
}
