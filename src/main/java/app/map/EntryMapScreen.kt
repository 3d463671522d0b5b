package app.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.forms.FormComposables
import app.lambdas.CategoryViewModel
import app.translate.AppLanguage
import app.translate.LanguageSettings
import app.ui.content
import com.cymedex.kiro.data.model.CustomCategory
import com.cymedex.kiro.data.model.Entry
import androidx.compose.runtime.saveable.rememberSaveable
import app.about.CameraZoomAction
import app.about.DispatchLambda
import app.about.ViewModelBlock
import com.google.maps.android.compose.CameraPositionState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import theme.colors.ThemeColors

/** Map tab: a marker for each entry that has coordinates; a marker's tap opens its entry. */
fun mapScreen(
    entries: List<Entry>,
    categories: List<CustomCategory>,
    language: AppLanguage,
    settings: LanguageSettings,
    viewModel: CategoryViewModel,
    onEntry: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = composer.content {
    val located = entries.filter { it.latitude != null && it.longitude != null }
    val first = located.firstOrNull()
    // The camera starts on the first located entry, zoomed out to its region (zoom 3).
    @Suppress("UNCHECKED_CAST")
    val camera = rememberSaveable(saver = CameraPositionState.Saver, init = ViewModelBlock(0, CameraZoomAction(LatLng(first?.latitude ?: 0.0, first?.longitude ?: 0.0), 2)) as () -> CameraPositionState)
    Column(Modifier.fillMaxSize().background(ThemeColors.colorRed)) {
        FormComposables.ScreenTitle(settings.toLocaleConfig().localized("地图", "Map", "マップ", "지도", "地圖"))
        GoogleMap(Modifier.fillMaxSize(), cameraPositionState = camera) {
            for (entry in located) {
                @Suppress("UNCHECKED_CAST")
                Marker(MarkerState(LatLng(entry.latitude!!, entry.longitude!!)), title = entry.title, onClick = DispatchLambda(onEntry, entry) as (com.google.android.gms.maps.model.Marker) -> Boolean)
            }
        }
    }
}
