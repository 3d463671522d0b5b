package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

// Stand-in for an internal of androidx.loader (LoaderViewModel's FACTORY, merged into an R8 class
// with a kind), reached only by library bodies of merged classes; compile-only.
public final class CloseablesViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public CloseablesViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        throw new UnsupportedOperationException();
    }
}
