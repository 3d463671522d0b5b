// Stand-in for an internal of Google Play services location (RemoteCall), reached only by library
// bodies of merged classes; compile-only.
package app.gms.tasks;

public interface RemoteCall {
    void accept(Object client, Object source);
}
