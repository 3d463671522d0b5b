// Stand-in for Compose UI's NestedScrollDispatcher (dispatchPreFling / dispatchPostFling, whose
// mangled names Java can't call), reached only by library bodies of merged classes; compile-only.
package app.timing;

import kotlin.coroutines.Continuation;

public class TimingDispatcher {
    public Object dispatchDelay(long available, Continuation continuation) {
        throw new UnsupportedOperationException();
    }

    public Object dispatchRange(long consumed, long available, Continuation continuation) {
        throw new UnsupportedOperationException();
    }
}
