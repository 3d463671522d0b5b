// Stand-in for an internal of Google Play services location (ListenerHolder.ListenerKey), reached only by library
// bodies of merged classes; compile-only.
package app.gms.listener;

public final class ListenerKey {
    public Object listener;
    public String tag;
}
