// Stand-in for an internal of Google Play services location (the current-location completion listener), reached only by library
// bodies of merged classes; compile-only.
package app.gms.location;

import app.gms.tasks.TaskSource;

public final class CompleteListener {
    public CompleteListener(TaskSource source) {
    }
}
