// Stand-in for an internal of emoji2 (UnprecomputeTextOnModificationSpannable), reached only by library bodies of merged classes;
// compile-only.
package app.text;

import android.text.Spannable;

public final class SpannableResult {
    public SpannableResult(Spannable spannable) {
    }

    public void setSpan(Object what, int start, int end, int flags) {
        throw new UnsupportedOperationException();
    }
}
