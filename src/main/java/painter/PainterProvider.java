package painter;

import paint.Painter;

/**
 * Supplies the painter to draw. A null result is allowed, as EmptyPainterProvider shows.
 */
public interface PainterProvider {
    Painter getPainter();
}
