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
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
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
    val camera = rememberCameraPositionState {
        val first = located.firstOrNull()
        position = CameraPosition(LatLng(first?.latitude ?: 0.0, first?.longitude ?: 0.0), if (first != null) 10f else 1f, 0f, 0f)
    }
    Column(Modifier.fillMaxSize().background(ThemeColors.colorRed)) {
        FormComposables.ScreenTitle(settings.toLocaleConfig().localized("地图", "Map", "マップ", "지도", "地圖"))
        GoogleMap(Modifier.fillMaxSize(), cameraPositionState = camera) {
            for (entry in located) {
                Marker(MarkerState(LatLng(entry.latitude!!, entry.longitude!!)), title = entry.title, onClick = { onEntry(entry.id); false })
            }
        }
    }
}
