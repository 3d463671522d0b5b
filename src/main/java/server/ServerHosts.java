package server;

/**
 * Hosts of the network-location servers as the "nl" cloud-config section names them; empty means
 * the request's own URL is used.
 */
public final class ServerHosts {
    public static volatile String aosHost = "";
    public static volatile String apsHost = "";

    private ServerHosts() {
    }
}
