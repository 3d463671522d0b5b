package app.about

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Text and Icon for this package's Java bodies. Compose functions that take Color, Dp or TextUnit
 * get mangled JVM names that Java can't call, so these take plain numbers: a colour as its packed
 * long (0 for none given), sizes in sp or dp (0 for none given).
 */
object ComposeBridge {
    @JvmStatic
    @Composable
    fun text(text: String, color: Long, fontSizeSp: Int, fontWeight: FontWeight?) {
        Text(
            text,
            color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
            fontSize = if (fontSizeSp == 0) TextUnit.Unspecified else fontSizeSp.sp,
            fontWeight = fontWeight,
        )
    }

    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?, sizeDp: Int, tint: Long) {
        Icon(
            imageVector,
            contentDescription,
            Modifier.size(sizeDp.dp),
            if (tint == 0L) LocalContentColor.current else Color(tint.toULong()),
        )
    }
}
