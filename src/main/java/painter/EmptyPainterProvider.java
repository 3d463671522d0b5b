/*
 * Shared singleton PainterProvider that supplies no painter: getPainter returns null, any two
 * instances compare equal, hashCode returns one fixed constant so equal objects hash alike, and
 * toString gives Empty.
 */
package painter;

import androidx.compose.ui.graphics.painter.Painter;

public final class EmptyPainterProvider implements PainterProvider {
    public static final EmptyPainterProvider instance;

    static {
        instance = new EmptyPainterProvider();
    }

    @Override
    public final Painter getPainter() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof EmptyPainterProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1625786264;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
