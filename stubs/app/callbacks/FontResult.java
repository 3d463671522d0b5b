// Stand-in for an internal of androidx.core (FontRequestWorker.TypefaceResult), reached only by library bodies of merged
// classes; compile-only.
package app.callbacks;

import android.graphics.Typeface;

public final class FontResult {
    public Typeface typeface;
    public int status;
}
