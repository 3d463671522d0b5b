// Stand-in for an internal of Google Play services location (LocationReceiver), reached only by library
// bodies of merged classes; compile-only.
package app.gms.location;

public final class ListenerRequest {
    public ListenerRequest(int kind, Object existing, Object transport, Object callback, String tag) {
    }
}
