// Stand-in for an internal of Google Play services location (the status callback stub), reached only by library
// bodies of merged classes; compile-only.
package app.gms.location;

import android.os.Binder;

import app.gms.tasks.TaskSource;

public final class StatusCallback extends Binder {
    public StatusCallback(Object a, TaskSource source) {
    }
}
