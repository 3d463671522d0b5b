@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter

/**
 * A Painter that Java can extend: Java can't override getIntrinsicSize-NH-jbRc, so the intrinsic
 * size comes from [packedIntrinsicSize], a packed Size.
 */
abstract class PackedPainter : Painter() {
    final override val intrinsicSize: Size
        get() = Size(packedIntrinsicSize)

    abstract val packedIntrinsicSize: Long
}
