// Stand-in for an internal of Google Play services location (the bounded-update location callback), reached only by library
// bodies of merged classes; compile-only.
package app.gms.location;

import app.gms.tasks.TaskSource;

public final class UpdateCallback {
    public UpdateCallback(LocationClient client, TaskSource source) {
    }
}
