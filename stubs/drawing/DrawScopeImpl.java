package drawing;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

// Stand-in for Compose's CanvasDrawScope with its internal drawParams, reached only by library
// bodies of merged classes; compile-only.
public class DrawScopeImpl {
    public final Params params = new Params();

    public static class Params {
        public Canvas canvas;
        public Density density;
        public LayoutDirection direction;
        public long size;
    }
}
