// Stand-in for an internal of Coil 3 compose (the AsyncImage(state, ...) composable), reached only
// by library bodies of merged classes; compile-only.
package shared;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function1;

import scope.PainterScope;

public final class ImageRequestKt {
    public static void drawPainterContent(PainterScope scope, String contentDescription, Modifier modifier, Function1 onLoading, Function1 onError, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean crossfade, Composer composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
