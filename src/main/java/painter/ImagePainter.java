/*
 * Painter that draws a DecodedImage stretched to fill whatever area it is drawn into.
 * getPackedIntrinsicSize reports the image's pixel size. onDraw scales the canvas by the ratio of
 * draw size to image size, draws on the native Android canvas, then restores the previous
 * transform.
 */
package painter;

import androidx.compose.ui.graphics.drawscope.DrawContext;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;

import image.DecodedImage;

import androidx.compose.ui.geometry.SizeKt;

public final class ImagePainter extends PackedPainter {
    public final DecodedImage image;

    public ImagePainter(DecodedImage decodedImage) {
        this.image = decodedImage;
    }

    @Override
    public final long getPackedIntrinsicSize() {
        int width = this.image.getWidth();
        // Unknown dimensions are reported as NaN
        float intrinsicWidth = width > 0 ? width : Float.NaN;
        int height = this.image.getHeight();
        return SizeKt.Size(intrinsicWidth, height > 0 ? height : Float.NaN);
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        int width = this.image.getWidth();
        float scaleY = 1.0f;
        // A 100 x 50 image drawn into 300 x 150 gets factors 3 and 3; a non-positive image
        // dimension leaves that axis at scale 1.
        float scaleX = width > 0 ? SizeMath.width(PackedCalls.size(drawScope)) / ((float)width) : 1.0f;
        int height = this.image.getHeight();
        if(height > 0) {
            scaleY = SizeMath.height(PackedCalls.size(drawScope)) / ((float)height);
        }
        DrawContext drawContext = drawScope.getDrawContext();
        // Draw-context size taken before scaling and handed back to restore afterwards.
        long renderTime = PackedCalls.size(drawContext);
        drawContext.getCanvas().save();
        try {
            // Pivot 0L is the packed origin, so scaling grows from the top-left corner.
            PackedCalls.scale(drawContext.getTransform(), scaleX, scaleY, 0L);
            this.image.draw(AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas()));
        }
        finally {
            // This runs in finally, so the save is balanced and the scale undone even when the
            // image's draw throws.
            PackedCalls.restore(drawContext, renderTime);
        }
    }
}
