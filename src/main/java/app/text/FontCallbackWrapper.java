/*
 * Relays font load results to the PendingFontRequest held in holder.target, dropping both outcomes
 * once cancelled is set. On success the retrieved typeface is offered; on failure the typeface
 * given at construction is offered instead. refresh(false) runs only when updateTypeface reports
 * the request accepted it.
 */
package app.text;

import android.graphics.Typeface;

import font.FontCallback;

import adapters.ConsumerAdapter;

import fontrequest.PendingFontRequest;

public final class FontCallbackWrapper extends FontCallback {
    public boolean cancelled;
    public final ConsumerAdapter holder;
    public final Typeface typeface;

    public FontCallbackWrapper(ConsumerAdapter consumerAdapter, Typeface typeface) {
        this.typeface = typeface;
        this.holder = consumerAdapter;
    }

    @Override // font.FontCallback
    public final void onFontLoadFailed(int reason) {
        if (this.cancelled) {
            return;
        }
        PendingFontRequest pendingFontRequest = (PendingFontRequest) this.holder.target;
        if (pendingFontRequest.updateTypeface(this.typeface)) {
            pendingFontRequest.refresh(false);
        }
    }

    @Override // font.FontCallback
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        if (this.cancelled) {
            return;
        }
        PendingFontRequest pendingFontRequest = (PendingFontRequest) this.holder.target;
        if (pendingFontRequest.updateTypeface(typeface)) {
            pendingFontRequest.refresh(false);
        }
    }
}
