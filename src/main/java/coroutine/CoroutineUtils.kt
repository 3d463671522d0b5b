package coroutine

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.content
import theme.colors.ThemeColors
import ui.compose.lambdas.ComposeTextLambda

/**
 * Two things the build named alike: the engine's sensor-data sink (one call per sensor event, with
 * the event time in nanoseconds, the values and the sensor type), and a card's title line.
 */
interface CoroutineUtils {
    fun onSensorData(timestampNanos: Long, values: FloatArray, sensorType: Int)

    companion object {
    /** The controller's GNSS status, app.coroutine.CoroutineUtils's, for the soft GNSS timeout. */
    @JvmStatic
    fun getState(): Int = app.coroutine.CoroutineUtils.getState()

    /** A card's title [text] followed by [number], the count of what the card lists. */
    @JvmStatic
    fun launch(text: String, modifier: Modifier, composer: Composer, number: Int, changed: Int) {
        val restart = composer.startRestartGroup(-1457110281)
        restart.content {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                Text(text, color = ThemeColors.colorBlue, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.width(8.dp))
                Text(number.toString(), color = ThemeColors.colorIndigo, fontSize = 13.sp)
            }
        }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposeTextLambda(number, text, modifier, changed) as (Composer, Int) -> Unit)
    }
}
}
