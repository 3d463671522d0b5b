/*
 * CategoryCatalog holds a fixed grid of selectable icons and a composable confirm dialog. The grid
 * has six rows of eight entries, and each entry pairs a snake_case key with a filled Material icon
 * vector. The dialog keeps two remembered text states, seeded from its arguments. It places
 * CategoryEditor inside a full-width Dialog and passes it those states along with the title, the
 * language settings and both callbacks.
 */
package app.about

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.BeachAccess
import androidx.compose.material.icons.filled.Brush
import androidx.compose.material.icons.filled.Cake
import androidx.compose.material.icons.filled.Celebration
import androidx.compose.material.icons.filled.Checkroom
import androidx.compose.material.icons.filled.ChildCare
import androidx.compose.material.icons.filled.Church
import androidx.compose.material.icons.filled.Coffee
import androidx.compose.material.icons.filled.Diamond
import androidx.compose.material.icons.filled.DirectionsBike
import androidx.compose.material.icons.filled.Fastfood
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.Flight
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Hotel
import androidx.compose.material.icons.filled.Icecream
import androidx.compose.material.icons.filled.Label
import androidx.compose.material.icons.filled.LocalBar
import androidx.compose.material.icons.filled.LocalCafe
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.material.icons.filled.LocalLibrary
import androidx.compose.material.icons.filled.LocalMall
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Museum
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Park
import androidx.compose.material.icons.filled.Pets
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Pool
import androidx.compose.material.icons.filled.Redeem
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.SelfImprovement
import androidx.compose.material.icons.filled.Sell
import androidx.compose.material.icons.filled.ShoppingBag
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Spa
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Store
import androidx.compose.material.icons.filled.TheaterComedy
import androidx.compose.material.icons.filled.WineBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.translate.LanguageSettings

/**
 * Selectable icons grouped into rows, each keyed by its Material icon name.
 */
object CategoryCatalog {

    /**
     * Rows keep their listed order, and all 48 keys are distinct across the grid. For example,
     * "beach_access" sits in row 4 at position 7, counting from zero. Finding an icon by its key
     * means scanning every row, because there is no map.
     */
    val categories: List<List<Pair<String, ImageVector>>> = listOf(
        listOf(
            "coffee"        to Icons.Filled.Coffee,
            "restaurant"    to Icons.Filled.Restaurant,
            "wine_bar"      to Icons.Filled.WineBar,
            "cake"          to Icons.Filled.Cake,
            "local_cafe"    to Icons.Filled.LocalCafe,
            "local_bar"     to Icons.Filled.LocalBar,
            "fastfood"      to Icons.Filled.Fastfood,
            "icecream"      to Icons.Filled.Icecream,
        ),
        listOf(
            "museum"         to Icons.Filled.Museum,
            "palette"        to Icons.Filled.Palette,
            "menu_book"      to Icons.Filled.MenuBook,
            "theater_comedy" to Icons.Filled.TheaterComedy,
            "photo_camera"   to Icons.Filled.PhotoCamera,
            "music_note"     to Icons.Filled.MusicNote,
            "movie"          to Icons.Filled.Movie,
            "brush"          to Icons.Filled.Brush,
        ),
        listOf(
            "shopping_bag"   to Icons.Filled.ShoppingBag,
            "store"          to Icons.Filled.Store,
            "checkroom"      to Icons.Filled.Checkroom,
            "diamond"        to Icons.Filled.Diamond,
            "local_mall"     to Icons.Filled.LocalMall,
            "shopping_cart"  to Icons.Filled.ShoppingCart,
            "sell"           to Icons.Filled.Sell,
            "redeem"         to Icons.Filled.Redeem,
        ),
        listOf(
            "spa"                to Icons.Filled.Spa,
            "park"               to Icons.Filled.Park,
            "fitness_center"     to Icons.Filled.FitnessCenter,
            "sports_esports"     to Icons.Filled.SportsEsports,
            "pool"               to Icons.Filled.Pool,
            "self_improvement"   to Icons.Filled.SelfImprovement,
            "directions_bike"    to Icons.Filled.DirectionsBike,
            "flight"             to Icons.Filled.Flight,
        ),
        listOf(
            "place"         to Icons.Filled.Place,
            "hotel"         to Icons.Filled.Hotel,
            "church"        to Icons.Filled.Church,
            "local_hospital" to Icons.Filled.LocalHospital,
            "school"        to Icons.Filled.School,
            "account_balance" to Icons.Filled.AccountBalance,
            "local_library" to Icons.Filled.LocalLibrary,
            "beach_access"  to Icons.Filled.BeachAccess,
        ),
        listOf(
            "label"          to Icons.Filled.Label,
            "star"           to Icons.Filled.Star,
            "favorite"       to Icons.Filled.Favorite,
            "home"           to Icons.Filled.Home,
            "pets"           to Icons.Filled.Pets,
            "child_care"     to Icons.Filled.ChildCare,
            "celebration"    to Icons.Filled.Celebration,
            "auto_awesome"   to Icons.Filled.AutoAwesome,
        ),
    )

    /**
     * Dialog holding two editable texts, seeded from [name] and [initialValue],
     * that the user either confirms or dismisses.
     */
    @JvmStatic
    @Composable
    fun showConfirmDialog(
        title: String,
        name: String?,
        initialValue: String?,
        langManager: LanguageSettings,
        onConfirm: (String, String) -> Unit,
        onDismiss: () -> Unit,
    ) {
        // remember has no keys here, so name seeds the state only on first composition. If a
        // caller passes a different name while the dialog stays shown, the state is not reset. The
        // state may hold null when name is null.
        val textName = remember { mutableStateOf(name) }
        // This state behaves the same way as the name state, seeded once from initialValue and
        // possibly null.
        val textContent = remember { mutableStateOf(initialValue) }
        // The first argument is the dismiss request, so a back press or an outside tap calls
        // onDismiss. Setting usePlatformDefaultWidth to false removes the platform's default width
        // limit, so the content sets its own width.
        Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
            // The MutableState holders are passed rather than their current values. This lets the
            // callee read and write the same state that this composable remembers across
            // recompositions.
            CategoryEditor(langManager, onDismiss, title, onConfirm, textName, textContent)
        }
    }
}
