package viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

// Stand-in for an internal of androidx.loader (LoaderManagerImpl, package-private there), reached
// only by library bodies of merged classes; compile-only.
public final class ViewModelHolder {
    public ViewModelHolder(LifecycleOwner owner, ViewModelStore store) {
    }
}
