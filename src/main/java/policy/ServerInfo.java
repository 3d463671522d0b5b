package policy;

/** The network-location server a request goes to. */
public class ServerInfo {
    public String url;
    public String key;

    public ServerInfo(String url, String key) {
        this.url = url;
        this.key = key;
    }
}
