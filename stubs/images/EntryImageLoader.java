// Stand-in for Coil's internal Lifecycle.awaitStarted() (coil.util.-Lifecycles, not callable by
// name from source), reached only by the library fragment lifecycle/LifecycleContinuation; compile-only.
package images;

import androidx.lifecycle.Lifecycle;

import kotlin.coroutines.Continuation;

public final class EntryImageLoader {
    private EntryImageLoader() {
    }

    public static Object load(Lifecycle lifecycle, Continuation<?> continuation) {
        throw new UnsupportedOperationException();
    }
}
