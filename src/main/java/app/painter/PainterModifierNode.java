/*
 * Sizes and paints a Painter as a layout and draw node. computeConstraints turns incoming
 * constraints into ones fitted to the painter's intrinsic size, scaled by contentScale. measure
 * lays out the child with them, and the four intrinsic-size methods reuse the same path. draw
 * scales the painter to the draw area, offsets it by alignment, paints it with alpha and
 * colorFilter, and then draws the content on top. When the painter's intrinsic size is
 * unspecified, no scaling applies and the intrinsic sizes come from the child alone.
 */
package app.painter;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.unit.IntSizeKt;

import coil.compose.AsyncImagePainter;

import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import painter.ConstraintsMath;
import painter.DrawScopeAction;
import painter.PackedCalls;
import painter.ScaleFactorMath;
import painter.SizeMath;

import runtime.Token;

public final class PainterModifierNode extends PackedLayoutModifierNode implements DrawModifierNode {

    /**
     * Read on every measure and draw. Its intrinsic size decides whether the fitting logic applies
     * at all.
     */
    public Painter painter;


    public ColorFilter colorFilter;


    public float alpha;


    public ContentScale contentScale;


    public Alignment alignment;


    /**
     * Opts out of automatic invalidation when the node is updated.
     */
    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    /**
     * Scales the painter's intrinsic size into the given box according to contentScale. An empty
     * box gives 0, and an unspecified intrinsic size returns the box unchanged. A non-finite
     * intrinsic dimension is taken from the box. For example, intrinsic 100x50 in a 200x200 box
     * with a fit-style scale (factor 2) gives 200x100.
     */
    public final long computeScaledSize(long intrinsicSize) {
        if (SizeMath.isEmpty(intrinsicSize)) {
            return 0L;
        }
        long iOriginal = PackedCalls.intrinsicSize(painter);
        // packed value of an unspecified size
        if (iOriginal == 9205357640488583168L) {
            return intrinsicSize;
        }
        float srcWidth = SizeMath.width(iOriginal);
        float width = Float.isInfinite(srcWidth) || Float.isNaN(srcWidth) ? SizeMath.width(intrinsicSize) : srcWidth;
        float srcHeight = SizeMath.height(iOriginal);
        long srcSize = SizeKt.Size(width, Float.isInfinite(srcHeight) || Float.isNaN(srcHeight) ? SizeMath.height(intrinsicSize) : srcHeight);
        long scaleFactor = PackedCalls.computeScaleFactor(contentScale, srcSize, intrinsicSize);
        long unspecified = ScaleFactorMath.UNSPECIFIED;
        if (scaleFactor == unspecified) {
            InlineClassHelperKt.throwIllegalStateException("ScaleFactor is unspecified");
            throw null;
        }
        // The scale factor packs two floats: X in the high 32 bits and Y in the low 32 bits.
        float scaleX = Float.intBitsToFloat((int) (scaleFactor >> 32));
        if (!Float.isInfinite(scaleX) && !Float.isNaN(scaleX)) {
            if (scaleFactor == unspecified) {
                InlineClassHelperKt.throwIllegalStateException("ScaleFactor is unspecified");
                throw null;
            }
            float scaleY = Float.intBitsToFloat((int) (0xffffffffL & scaleFactor));
            if (!Float.isInfinite(scaleY) && !Float.isNaN(scaleY)) {
                return ScaleFactorMath.times(srcSize, scaleFactor);
            }
        }
        // a non-finite scale factor leaves the size unchanged
        return intrinsicSize;
    }

    /**
     * Both dimensions fixed means there is nothing to fit, so the constraints pass through.
     */
    public final long computeConstraints(long constraints) {
        long result;
        float width;
        float height;
        boolean hasFixedWidth = ConstraintsMath.hasFixedWidth(constraints);
        boolean hasFixedHeight = ConstraintsMath.hasFixedHeight(constraints);
        if (!hasFixedWidth || !hasFixedHeight) {
            Painter painter = this.painter;
            boolean hasBoundedSize = ConstraintsMath.hasBoundedWidth(constraints) && ConstraintsMath.hasBoundedHeight(constraints);
            long iOriginal = PackedCalls.intrinsicSize(painter);
            if (iOriginal == 9205357640488583168L) {
                // An AsyncImagePainter only counts as present while its provider currently holds
                // a painter. Otherwise the constraints pass through unchanged.
                boolean z = painter instanceof AsyncImagePainter;
                if (hasBoundedSize && (!z || ((AsyncImagePainter) painter).getState().getPainter() != null)) {
                    // With bounded constraints the size is fixed at the maximum width and height.
                    result = ConstraintsMath.copy(constraints, ConstraintsMath.maxWidth(constraints), 0, ConstraintsMath.maxHeight(constraints), 0, 10);
                } else {
                    result = constraints;
                }
            } else {
                // A bounded box with one fixed dimension starts from the full maximum size.
                // Otherwise each intrinsic dimension is clamped into its min..max range, falling
                // back to the minimum if it is non-finite. For example, intrinsic width 300 with
                // widths 0..200 gives 200.
                if (hasBoundedSize && (hasFixedWidth || hasFixedHeight)) {
                    width = ConstraintsMath.maxWidth(constraints);
                    height = ConstraintsMath.maxHeight(constraints);
                } else {
                    float intrinsicWidth = SizeMath.width(iOriginal);
                    float intrinsicHeight = SizeMath.height(iOriginal);
                    if (Float.isInfinite(intrinsicWidth) || Float.isNaN(intrinsicWidth)) {
                        width = ConstraintsMath.minWidth(constraints);
                    } else {
                        Token token = PainterSupport.token;
                        width = RangesKt.coerceIn(intrinsicWidth, ConstraintsMath.minWidth(constraints), ConstraintsMath.maxWidth(constraints));
                    }
                    if (Float.isInfinite(intrinsicHeight) || Float.isNaN(intrinsicHeight)) {
                        height = ConstraintsMath.minHeight(constraints);
                    } else {
                        Token token = PainterSupport.token;
                        height = RangesKt.coerceIn(intrinsicHeight, ConstraintsMath.minHeight(constraints), ConstraintsMath.maxHeight(constraints));
                    }
                }
                // The scaled size is rounded and constrained, then used for both minimum and
                // maximum. For example, a 200x100 box from a 400x200 intrinsic size with a
                // fit-style scale stays 200x100.
                long scaledSize = computeScaledSize(SizeKt.Size(width, height));
                float scaledWidth = SizeMath.width(scaledSize);
                float scaledHeight = SizeMath.height(scaledSize);
                result = ConstraintsMath.copy(constraints, ConstraintsMath.constrainWidth(MathKt.roundToInt(scaledWidth), constraints), 0, ConstraintsMath.constrainHeight(MathKt.roundToInt(scaledHeight), constraints), 0, 10);
            }
        } else {
            result = constraints;
        }
        return result;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        int result;
        // Without an intrinsic size, the child's own value is used.
        if (PackedCalls.intrinsicSize(painter) != 9205357640488583168L) {
            // Constraints limited only by the given height. The result is the larger of the fitted
            // minimum width and the child's intrinsic width.
            long modified = computeConstraints(ConstraintsMath.createConstraints(0, height, 7));
            result = Math.max(ConstraintsMath.minWidth(modified), measurable.minIntrinsicWidth(height));
        } else {
            result = measurable.minIntrinsicWidth(height);
        }
        return result;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        int result;
        if (PackedCalls.intrinsicSize(painter) != 9205357640488583168L) {
            long modified = computeConstraints(ConstraintsMath.createConstraints(0, height, 7));
            result = Math.max(ConstraintsMath.minWidth(modified), measurable.maxIntrinsicWidth(height));
        } else {
            result = measurable.maxIntrinsicWidth(height);
        }
        return result;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        int result;
        if (PackedCalls.intrinsicSize(painter) != 9205357640488583168L) {
            // Height variant: constraints limited only by the given width. The larger of the
            // fitted minimum height and the child's intrinsic height wins.
            long modified = computeConstraints(ConstraintsMath.createConstraints(width, 0, 13));
            result = Math.max(ConstraintsMath.minHeight(modified), measurable.minIntrinsicHeight(width));
        } else {
            result = measurable.minIntrinsicHeight(width);
        }
        return result;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        int result;
        if (PackedCalls.intrinsicSize(painter) != 9205357640488583168L) {
            long modified = computeConstraints(ConstraintsMath.createConstraints(width, 0, 13));
            result = Math.max(ConstraintsMath.minHeight(modified), measurable.maxIntrinsicHeight(width));
        } else {
            result = measurable.maxIntrinsicHeight(width);
        }
        return result;
    }

    @Override
    public final void draw(ContentDrawScope scope) {
        // For example, a 300x300 area with a 300x150 scaled size and a centering alignment offsets
        // the painter by (0, 75).
        long scaledSize = computeScaledSize(PackedCalls.size(scope));
        Alignment alignment = this.alignment;
        Token token = PainterSupport.token;
        long contentSize = IntSizeKt.IntSize(MathKt.roundToInt(SizeMath.width(scaledSize)), MathKt.roundToInt(SizeMath.height(scaledSize)));
        long drawSize = PackedCalls.size(scope);
        long offset = PackedCalls.align(alignment, contentSize, IntSizeKt.IntSize(MathKt.roundToInt(SizeMath.width(drawSize)), MathKt.roundToInt(SizeMath.height(drawSize))), scope.getLayoutDirection());
        // The offset packs x in the high 32 bits and y in the low 32 bits, each an int in pixels.
        float f = (int) (offset >> 32);
        float f2 = (int) (offset & 4294967295L);
        scope.getDrawContext().getTransform().translate(f, f2);
        try {
            PackedCalls.draw(painter, scope, scaledSize, alpha, colorFilter);
        } finally {
            // The translation is undone in finally, so the content drawn next is not shifted even
            // if the painter throws.
            scope.getDrawContext().getTransform().translate(-f, -f2);
        }
        scope.drawContent();
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // The child is measured with the fitted constraints and laid out at its measured size.
        Placeable placeable = PackedCalls.measure(measurable, computeConstraints(constraints));
        int i = placeable.getWidth();
        int i2 = placeable.getHeight();
        return scope.layout(i, i2, MapsKt.emptyMap(), new DrawScopeAction(placeable, 1));
    }
}
