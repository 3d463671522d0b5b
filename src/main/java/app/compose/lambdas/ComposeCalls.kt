@file:JvmName("ComposeCalls")

package app.compose.lambdas

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

// Java-callable forms of Compose calls whose compiled names Java can't spell: functions that take
// Dp or Color get mangled names (Icon-ww6aTOc, size-3ABfNKs).

/** material3 Icon for an ImageVector, with the tint as the packed Color long Java holds. */
@Composable
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) {
    Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
}

/** Modifier.size(dp.dp). */
fun size(modifier: Modifier, dp: Int): Modifier = modifier.size(dp.dp)
