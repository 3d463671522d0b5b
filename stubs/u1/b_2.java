// Stand-in for an obfuscated androidx.core font callback (its typeface-retrieved method), reached
// only by a library body of a merged class; compile-only.
package u1;

import android.graphics.Typeface;

public interface b_2 {
    void j(Typeface typeface);
}
