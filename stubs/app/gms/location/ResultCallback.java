// Stand-in for an internal of Google Play services location (the update-result callback stub), reached only by library
// bodies of merged classes; compile-only.
package app.gms.location;

import app.gms.tasks.TaskSource;

public final class ResultCallback {
    public ResultCallback(TaskSource source, ListenerTransport transport) {
    }
}
