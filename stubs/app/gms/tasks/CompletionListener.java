// Stand-in for an internal of Google Play services location (the on-complete listener entry of a task), reached only by library
// bodies of merged classes; compile-only.
package app.gms.tasks;

import java.util.concurrent.Executor;

public final class CompletionListener {
    public CompletionListener(Executor executor, Object listener) {
    }
}
