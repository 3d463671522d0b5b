/*
 * Source of a Painter; getPainter may return null, as EmptyPainterProvider does.
 */
package painter;

import androidx.compose.ui.graphics.painter.Painter;

public interface PainterProvider {
    Painter getPainter();
}
