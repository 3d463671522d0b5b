package viewmodel;

import androidx.lifecycle.ViewModel;

import compose.ComposeNodeUpdater;

import collection.CloseableSet;

public final class CloseablesViewModel extends ViewModel {
    public static final CloseablesViewModelFactory FACTORY = new CloseablesViewModelFactory(0);
    public final CloseableSet closeables = new CloseableSet();

    @Override
    public final void onCleared() {
        super.onCleared();
        final CloseableSet closeableSet = this.closeables;
        // Closeables still registered at clear time are reported through the first one, and the
        // method then throws instead of returning.
        if (closeableSet.size() > 0) {
            ComposeNodeUpdater.reportLeak(closeableSet.get(0));
            throw null;
        }
        // Nulls the used slots so the array keeps no references, then resets count and dirty.
        int count = closeableSet.count;
        Object[] values = closeableSet.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        closeableSet.count = 0;
        closeableSet.dirty = false;
    }
}
