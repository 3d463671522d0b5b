package server;

/**
 * What the network-location request tells the server of its settings: the server's version of
 * them, and how the request orders its beacons ("mix": newest first, each with its age).
 */
public final class ServerAddress {
    public static volatile String version = "";
    public static volatile String beaconSortMode = "";
    /** Offline location is on (offline.OfflineState): the collection then keeps only fixes that are not offline ones. */
    public static volatile boolean offlineEnabled = true;

    private ServerAddress() {
    }
}
