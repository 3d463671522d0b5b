// Stand-in for an internal of androidx.core (CallbackWithHandler's typeface-retrieved runnable), reached only by library bodies of merged
// classes; compile-only.
package app.callbacks;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public final class TypefaceRunnable implements Runnable {
    public TypefaceRunnable(int kind, FontsContractCompat.FontRequestCallback callback, Typeface typeface) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
