package painter;

import app.util.holder.StateHolder;

import drawing.DrawScope;

import geometry.SizeUtils;

import graphics.RenderStyleHolder;

import holder.DeferredCall;

import image.DecodedImage;

import paint.Painter;

import restore.Restorer;

import shared.AppContext;

public final class ImagePainter extends Painter {
    public final DecodedImage image;

    public ImagePainter(DecodedImage decodedImage) {
        this.image = decodedImage;
    }

    @Override
    public final long getIntrinsicSize_NH_jbRc() {
        int width = this.image.getWidth();
        // Unknown dimensions are reported as NaN
        float intrinsicWidth = width > 0 ? width : Float.NaN;
        int height = this.image.getHeight();
        // Height follows the same NaN rule as width.
        return AppContext.packSize(intrinsicWidth, height > 0 ? height : Float.NaN);
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        int width = this.image.getWidth();
        float scaleY = 1.0f;
        // Each axis is scaled on its own to fill the draw area, so the aspect ratio is not kept.
        // For example, a 100x50 image in a 200x200 area gets scaleX 2 and scaleY 4. A non-positive
        // dimension leaves that axis at 1.
        float scaleX = width > 0 ? SizeUtils.width(drawScope.getSize()) / ((float)width) : 1.0f;
        int height = this.image.getHeight();
        if(height > 0) {
            scaleY = SizeUtils.height(drawScope.getSize()) / ((float)height);
        }
        StateHolder drawContext = drawScope.getDrawContext();
        long renderTime = drawContext.getRenderTime();
        drawContext.getRenderStyle().begin();
        try {
            ((DeferredCall)drawContext.first).scale(scaleX, scaleY, 0L);
            this.image.draw(RenderStyleHolder.unwrap(drawScope.getDrawContext().getRenderStyle()));
        }
        finally {
            // This runs in finally, so the saved render time is restored even when drawing throws.
            Restorer.restore(drawContext, renderTime);
        }
    }
}
