/*
 * Builds a ViewModelHolder from one owner, which must also be a ViewModelStoreOwner because its
 * store is read through a cast.
 */
package viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelHolders {
    public static ViewModelHolder createViewModelHolder(LifecycleOwner lifecycleOwnerNullable) {
        return new ViewModelHolder(lifecycleOwnerNullable, ((ViewModelStoreOwner) lifecycleOwnerNullable).getViewModelStore());
    }
}
