package wifi;

/** Whether Wi-Fi is connected, as the phone-state router (kind 3) keeps it. */
public class WifiStatus {
    public volatile boolean connected;
}
