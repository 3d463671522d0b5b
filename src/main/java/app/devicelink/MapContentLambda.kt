package app.devicelink

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.actions.StateAction
import app.locale.LocaleConfig
import com.google.maps.android.compose.LocalCameraPositionState
import com.google.maps.android.compose.MapClickListenerUpdater
import com.google.maps.android.compose.MapUpdater
import com.google.maps.android.compose.MapUpdaterState

/**
 * Composable content that either shows a dialog text button (selector 0)
 * or applies the map state and provides the camera position to [content].
 */
internal class MapContentLambda(
    private val selector: Int,
    private val state: Any,
    private val content: Any,
) {
    /**
     * Callers pair selector 0 with a MutableState and a LocaleConfig, and any other
     * selector with a MapUpdaterState and a composable lambda; a mismatched pair throws
     * ClassCastException.
     */
    @Composable
    operator fun invoke() {
        when (selector) {
            0 -> {
                // remember keeps one action instance across recompositions, so the button keeps
                // the same onClick.
                val action = remember { StateAction(8, state as MutableState<*>) }
                TextButton(onClick = action) {
                    TextButtonContent(1, content as LocaleConfig)
                }
            }
            else -> {
                val mapState = state as MapUpdaterState
                MapUpdater(mapState)
                MapClickListenerUpdater()
                // Content reads the camera position through LocalCameraPositionState instead of
                // taking it as a parameter.
                CompositionLocalProvider(
                    LocalCameraPositionState provides mapState.cameraPositionState,
                    content = content as @Composable () -> Unit,
                )
            }
        }
    }
}
