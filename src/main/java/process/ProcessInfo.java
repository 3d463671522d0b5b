package process;

/** The network-location trace (app.process.ProcessInfo) under the name the Wi-Fi listener uses. */
public final class ProcessInfo {
    public static final app.process.ProcessInfo instance = app.process.ProcessInfo.instance;

    private ProcessInfo() {
    }
}
