/*
 * Bundles several helpers. Both callback methods end in LocationState observer notification,
 * because handleMessage just calls update. One routine copies a CardView's corner radius and flags
 * into its CardBackground and then sets the card's padding. The rest are a two-step resource id
 * lookup, a lazily created float array shared through FloatCache, and LayoutFlow factories.
 */
package app.bluetooth.ibeacon;

import android.content.Context;

import java.util.List;

import app.callback.ValueCallback;
import app.location.message.MessageHandler;

import resourcemodel.ResourceResult;

import androidx.compose.ui.geometry.OffsetKt;

import locate.state.LocationState;

import resolver.ResourceResolver;

import layout.LayoutFlow;

import cardview.CardBackground;
import cardview.CardView;
import cardview.CardViewUtils;

import cache.FloatCache;

import cardsupport.CardDelegate;

public final class CardPaddingHelper implements ValueCallback, MessageHandler {

    @Override // app.callback.ValueCallback
    public void update(Object obj, int i, int i2, int i3) {
        // Only the first int reaches the observers; obj, i2 and i3 are ignored.
        LocationState.notifyObservers(i);
    }

    /** As LocationState's service handler: the message's what is the event the observers get. */
    @Override // app.location.message.MessageHandler
    public void handleMessage(Object obj, int what, int arg1, int arg2) {
        update(obj, what, arg1, arg2);
    }

    /**
     * Expects cardDelegate.background to be a CardBackground and cardView to be a CardView; any
     * other type fails with ClassCastException.
     */
    public void updateCardPadding(CardDelegate cardDelegate, float radius) {
        CardBackground cardBackground = (CardBackground) cardDelegate.background;
        CardView cardView = (CardView) cardDelegate.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The background is touched only when one of the three values differs, so repeated calls
        // with unchanged values cause no redraw.
        if (radius != cardBackground.radius || cardBackground.useCompatPadding != useCompatPadding || cardBackground.preventCornerOverlap != preventCornerOverlap) {
            cardBackground.radius = radius;
            cardBackground.useCompatPadding = useCompatPadding;
            cardBackground.preventCornerOverlap = preventCornerOverlap;
            // Insets are recomputed before invalidateSelf so that the redraw uses the new radius
            // and flags.
            cardBackground.updateCardInsets(null);
            cardBackground.invalidateSelf();
        }
        if (!cardView.getUseCompatPadding()) {
            cardDelegate.setPadding(0, 0, 0, 0);
        } else {
            CardBackground cardBackground2 = (CardBackground) cardDelegate.background;
            float radius2 = cardBackground2.radius;
            float shadowSize = cardBackground2.shadowSize;
            // Rounding up keeps the padding at least the computed size: 3.2 becomes 4, never 3.
            int horizontalPadding = (int) Math.ceil(CardViewUtils.calculateHorizontalPadding(radius2, shadowSize, cardView.getPreventCornerOverlap()));
            int verticalPadding = (int) Math.ceil(CardViewUtils.calculateVerticalPadding(radius2, shadowSize, cardView.getPreventCornerOverlap()));
            cardDelegate.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    /**
     * The fallback lookup runs only when the primary id is 0. source becomes 1 for a primary hit,
     * -1 for a fallback hit, and keeps its default when both ids are 0.
     */
    public ResourceResult resolveResource(Context context, String name, ResourceResolver resolver) {
        ResourceResult resourceResult = new ResourceResult();
        resourceResult.primaryId = resolver.findPrimaryId(context, name, true);
        if (resourceResult.primaryId != 0) {
            resourceResult.source = 1;
            return resourceResult;
        }
        resourceResult.fallbackId = resolver.findFallbackId(context, name);
        if (resourceResult.fallbackId != 0) {
            resourceResult.source = -1;
            return resourceResult;
        }
        return resourceResult;
    }

    /**
     * Allocated on the first call; every later caller gets the same array instance, so writes by
     * one caller are seen by all.
     */
    public static final float[] getCachedFloatArray() {
        float[] floats = FloatCache.cachedFloats;
        if (floats == null) {
            floats = new float[91];
            FloatCache.cachedFloats = floats;
        }
        return floats;
    }

    public static LayoutFlow createDefaultFlow(List list) {
        return new LayoutFlow(list, 0L, 9187343241974906880L, 0);
    }

    public static LayoutFlow createFlow(int i, float f, List list) {
        // Bit value 2 in i forces the start y to 0: i=2, f=8 gives Offset(0, 0), while i=0, f=8
        // gives Offset(0, 8).
        long start = OffsetKt.Offset(0.0f, (i & 2) != 0 ? 0.0f : f);
        long end = OffsetKt.Offset(0.0f, Float.POSITIVE_INFINITY);
        return new LayoutFlow(list, start, end, 0);
    }
}
