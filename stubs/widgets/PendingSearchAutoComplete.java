// Stand-in for AppCompat's SearchView.SearchAutoComplete with its private pending-show-soft-input
// flag under its merged obfuscated name, reached only by library bodies of merged classes;
// compile-only.
package widgets;

import android.content.Context;
import androidx.appcompat.widget.SearchView;

public class PendingSearchAutoComplete extends SearchView.SearchAutoComplete {
    /** mHasPendingShowSoftInputRequest */
    public boolean f;

    public PendingSearchAutoComplete(Context context) {
        super(context);
    }
}
