package model;

// Stand-in for an internal of Google Play services Maps (a static its binder proxies read at class
// initialisation), reached only by library bodies of merged classes; compile-only.
public final class ProxyConstants {
    public static int value;

    private ProxyConstants() {
    }
}
