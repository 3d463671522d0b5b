// Stand-in for an internal of Google Play services location (OnTokenCanceledListener), reached only by library
// bodies of merged classes; compile-only.
package app.gms.listener;

public interface CancelAction {
    void cancel();
}
