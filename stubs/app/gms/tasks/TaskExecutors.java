// Stand-in for an internal of Google Play services location (TaskExecutors' direct executor), reached only by library
// bodies of merged classes; compile-only.
package app.gms.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor direct = Runnable::run;

    private TaskExecutors() {
    }
}
