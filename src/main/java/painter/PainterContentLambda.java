/*
 * Restart lambda that re-runs ImageRequestKt.drawPainterContent with the arguments captured at
 * construction. The Compose runtime calls invoke with the current Composer and a changed value.
 * That value is unboxed and not otherwise used. The stored painter scope, content description,
 * modifier, callbacks, and layout and drawing settings go to drawPainterContent unchanged,
 * together with the composer and recomputed flags.
 */
package painter;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.ColorFilter;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.layout.ContentScale;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import scope.PainterScope;

import shared.ImageRequestKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class PainterContentLambda implements Function2 {
    public final PainterScope scope;

    public final String contentDescription;

    public final Modifier modifier;

    public final Function1 onLoading;

    public final Function1 onError;

    public final Alignment alignment;

    public final ContentScale contentScale;

    public final float alpha;

    public final ColorFilter colorFilter;

    public final int filterQuality;

    public final boolean crossfade;

    /**
     * Changed-parameter bitmask from the first call, reused on every re-run.
     */
    public final int changedFlags;

    /**
     * Default-argument bitmask from the first call, passed through updateChangedFlags on each
     * re-run.
     */
    public final int defaultFlags;

    public PainterContentLambda(PainterScope painterScope, String contentDescription, Modifier modifier, Function1 onLoading, Function1 onError, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean crossfade, int changedFlags, int defaultFlags) {
        this.scope = painterScope;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.onLoading = onLoading;
        this.onError = onError;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.filterQuality = filterQuality;
        this.crossfade = crossfade;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // Each re-run sets bit 0 of the stored changed flags, and then both bitmasks pass through
        // updateChangedFlags before reaching drawPainterContent.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedDefaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        ImageRequestKt.drawPainterContent(this.scope, this.contentDescription, this.modifier, this.onLoading, this.onError, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.crossfade, currentComposer, updatedChangedFlags, updatedDefaultFlags);
        return Unit.INSTANCE;
    }
}
