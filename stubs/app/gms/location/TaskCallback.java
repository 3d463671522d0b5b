// Stand-in for an internal of Google Play services location (the current-location callback stub), reached only by library
// bodies of merged classes; compile-only.
package app.gms.location;

import android.os.Binder;

import app.gms.tasks.TaskSource;

public final class TaskCallback extends Binder {
    public TaskCallback(TaskSource source) {
    }
}
