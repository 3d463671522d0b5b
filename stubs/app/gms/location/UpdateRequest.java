// Stand-in for an internal of Google Play services location (LocationRequestUpdateData), reached only by library
// bodies of merged classes; compile-only.
package app.gms.location;

public final class UpdateRequest {
    public UpdateRequest(int operation, RequestWrapper request, Object a, ListenerTransport transport, Object b, ResultCallback callback, String tag) {
    }
}
