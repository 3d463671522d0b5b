/*
 * A ViewModel holding closeable objects keyed by int, checked when the ViewModel is cleared.
 */
package viewmodel;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;

import compose.ComposeNodeUpdater;

public final class CloseablesViewModel extends ViewModel {
    public static final CloseablesViewModelFactory FACTORY = new CloseablesViewModelFactory(0);
    public final SparseArrayCompat closeables = new SparseArrayCompat();

    @Override
    public final void onCleared() {
        super.onCleared();
        // If any entry remains, the first stored value is passed to reportLeak, and only an empty
        // set reaches the clear below.
        final SparseArrayCompat closeableSet = this.closeables;
        if (closeableSet.size() > 0) {
            ComposeNodeUpdater.reportLeak(closeableSet.valueAt(0));
            throw null;
        }
        closeableSet.clear();
    }
}
