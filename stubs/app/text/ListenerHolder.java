// Stand-in for an internal of Google Play services location (ListenerHolder), reached only by library
// bodies of merged classes; compile-only.
package app.text;

public final class ListenerHolder {
    public Object key;

    public ListenerHolder(Object listener) {
    }
}
