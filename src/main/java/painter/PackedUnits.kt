@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package painter

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.times
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

// Java-callable forms of Compose members whose compiled names Java can't spell: members of inline
// classes (Constraints, Size, ScaleFactor) and members that take or return them get mangled names
// (getMaxWidth-impl, computeScaleFactor-H7hwNQA, draw-x_KDEd0). Java holds each value as its packed
// long; the packed fields are @PublishedApi internal, hence the suppression above.

/** Members of a packed [Constraints]. */
object ConstraintsMath {
    @JvmStatic fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth
    @JvmStatic fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight
    @JvmStatic fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
    @JvmStatic fun hasFixedWidth(constraints: Long): Boolean = Constraints(constraints).hasFixedWidth
    @JvmStatic fun hasFixedHeight(constraints: Long): Boolean = Constraints(constraints).hasFixedHeight
    @JvmStatic fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth
    @JvmStatic fun hasBoundedHeight(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight
    @JvmStatic fun isZero(constraints: Long): Boolean = Constraints(constraints).isZero

    /** The packed value of a boxed Constraints. */
    @JvmStatic fun value(constraints: Any): Long = (constraints as Constraints).value

    /**
     * Constraints.copy. A set bit of [defaults] keeps that bound of [constraints] (bit 0 minWidth,
     * 1 maxWidth, 2 minHeight, 3 maxHeight), as the compiled default-argument form does.
     */
    @JvmStatic
    fun copy(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long {
        val c = Constraints(constraints)
        return c.copy(
            minWidth = if (defaults and 1 != 0) c.minWidth else minWidth,
            maxWidth = if (defaults and 2 != 0) c.maxWidth else maxWidth,
            minHeight = if (defaults and 4 != 0) c.minHeight else minHeight,
            maxHeight = if (defaults and 8 != 0) c.maxHeight else maxHeight,
        ).value
    }

    /**
     * Constraints(maxWidth = .., maxHeight = ..) with the minimums at 0. A set bit of [defaults]
     * leaves that bound at its default (bit 1 maxWidth, 3 maxHeight: Infinity).
     */
    @JvmStatic
    fun createConstraints(maxWidth: Int, maxHeight: Int, defaults: Int): Long =
        Constraints(
            maxWidth = if (defaults and 2 != 0) Constraints.Infinity else maxWidth,
            maxHeight = if (defaults and 8 != 0) Constraints.Infinity else maxHeight,
        ).value

    @JvmStatic fun constrainWidth(width: Int, constraints: Long): Int = Constraints(constraints).constrainWidth(width)
    @JvmStatic fun constrainHeight(height: Int, constraints: Long): Int = Constraints(constraints).constrainHeight(height)
}

/** Members of a packed [Size]. */
object SizeMath {
    @JvmStatic fun width(size: Long): Float = Size(size).width
    @JvmStatic fun height(size: Long): Float = Size(size).height
    @JvmStatic fun isEmpty(size: Long): Boolean = Size(size).isEmpty()
}

/** A packed [ScaleFactor] and its product with a packed Size. */
object ScaleFactorMath {
    @JvmField val UNSPECIFIED: Long = ScaleFactor.Unspecified.packedValue

    @JvmStatic fun times(size: Long, scaleFactor: Long): Long = (Size(size) * ScaleFactor(scaleFactor)).packedValue
}

/** Calls on Compose objects that take or return packed values. */
object PackedCalls {
    @JvmStatic fun size(scope: DrawScope): Long = scope.size.packedValue
    @JvmStatic fun size(context: DrawContext): Long = context.size.packedValue

    @JvmStatic fun intrinsicSize(painter: Painter): Long = painter.intrinsicSize.packedValue

    @JvmStatic
    fun draw(painter: Painter, scope: DrawScope, size: Long, alpha: Float, colorFilter: ColorFilter?) {
        with(painter) { scope.draw(Size(size), alpha, colorFilter) }
    }

    @JvmStatic
    fun computeScaleFactor(contentScale: ContentScale, srcSize: Long, dstSize: Long): Long =
        contentScale.computeScaleFactor(Size(srcSize), Size(dstSize)).packedValue

    /** Alignment.align over packed IntSizes; the result is a packed IntOffset. */
    @JvmStatic
    fun align(alignment: Alignment, size: Long, space: Long, layoutDirection: LayoutDirection): Long =
        alignment.align(IntSize(size), IntSize(space), layoutDirection).packedValue

    @JvmStatic fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))

    @JvmStatic fun scale(transform: DrawTransform, scaleX: Float, scaleY: Float, pivot: Long) {
        transform.scale(scaleX, scaleY, Offset(pivot))
    }

    /** The end of withTransform: restores the canvas and puts back the size saved before it. */
    @JvmStatic fun restore(context: DrawContext, size: Long) {
        context.canvas.restore()
        context.size = Size(size)
    }
}
