package app.map

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.graphics.vector.toPath
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.entry.EntryMarkerView
import app.forms.FormComposables
import app.lambdas.CategoryViewModel
import app.lambdas.ConfigurableLambda
import app.translate.AppLanguage
import app.translate.LanguageSettings
import app.ui.content
import com.amap.api.maps.MapView
import com.cymedex.kiro.data.model.CustomCategory
import com.cymedex.kiro.data.model.Entry
import androidx.compose.runtime.saveable.rememberSaveable
import app.about.CameraZoomAction
import app.about.DispatchLambda
import app.about.ImageImporter
import app.about.ViewModelBlock
import com.google.maps.android.compose.CameraPositionState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import theme.colors.ThemeColors

/** The one choice of map forms: Simplified Chinese shows the AMap forms, the other languages the Google ones. */
fun showsAMap(context: Context) = LanguageSettings(context).languageState.value == AppLanguage.simplifiedChinese

/** [icon] drawn as a 32dp bitmap in the pins' colour, the form the AMap markers take. */
fun pinBitmap(context: Context, icon: ImageVector): Bitmap {
    val side = (32 * context.resources.displayMetrics.density).toInt()
    val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    canvas.scale(side / icon.viewportWidth, side / icon.viewportHeight)
    val paint = Paint().apply { color = ThemeColors.colorGreen.toArgb(); isAntiAlias = true }
    for (path in icon.root.filterIsInstance<VectorPath>()) canvas.drawPath(path.pathData.toPath().asAndroidPath(), paint)
    return bitmap
}

/**
 * Map tab: a marker for each entry that has coordinates; a marker's tap opens its entry. The map
 * starts on the first located entry, zoomed out (zoom 3), or with no entries on the user's location
 * at zoom 15 once the location permission is granted and a fix comes.
 */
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
    val context = LocalContext.current
    val located = entries.filter { it.latitude != null && it.longitude != null }
    val first = located.firstOrNull()
    val startPoint = remember { mutableStateOf<Any?>(null) }
    @Suppress("UNCHECKED_CAST")
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ImageImporter(context, startPoint, 1) as (Map<String, Boolean>) -> Unit)
    LaunchedEffect(Unit) { permission.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) }
    @Suppress("UNCHECKED_CAST")
    val center = startPoint.value as Pair<Double, Double>?
    Column(Modifier.fillMaxSize().background(ThemeColors.colorRed)) {
        FormComposables.ScreenTitle(settings.toLocaleConfig().localized("地图", "Map", "マップ", "지도", "地圖"))
        if (showsAMap(context)) {
            val icons = located.associate { it.id to pinBitmap(context, EntryMarkerView.iconFor(viewModel.formatEntry(it)) ?: it.category.icon()) }
            @Suppress("UNCHECKED_CAST")
            AndroidView(
                ConfigurableLambda(11) as (Context) -> MapView, Modifier.fillMaxSize(), onRelease = ConfigurableLambda(8) as (MapView) -> Unit,
                update = MarkerMapPopulator(first?.latitude ?: 0.0, first?.longitude ?: 0.0, located, center, icons) { onEntry(it.`object`) },
            )
        } else {
            // Zoom 3 on the first located entry; with none, zoom 15 until the location comes.
            @Suppress("UNCHECKED_CAST")
            val camera = rememberSaveable(saver = CameraPositionState.Saver, init = ViewModelBlock(0, CameraZoomAction(LatLng(first?.latitude ?: 0.0, first?.longitude ?: 0.0), if (first == null) 0 else 2)) as () -> CameraPositionState)
            LaunchedEffect(center, block = animateInitialCamera(located, center, camera))
            GoogleMap(Modifier.fillMaxSize(), cameraPositionState = camera) {
                for (entry in located) {
                    @Suppress("UNCHECKED_CAST")
                    Marker(MarkerState(LatLng(entry.latitude!!, entry.longitude!!)), title = entry.title, onClick = DispatchLambda(onEntry, entry) as (com.google.android.gms.maps.model.Marker) -> Boolean)
                }
            }
        }
    }
}
