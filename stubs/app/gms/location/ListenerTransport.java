// Stand-in for an internal of Google Play services location (the location listener transport), reached only by library
// bodies of merged classes; compile-only.
package app.gms.location;

public final class ListenerTransport {
    public ListenerTransport(Object removal) {
    }
}
