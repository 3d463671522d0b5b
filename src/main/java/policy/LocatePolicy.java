package policy;

/**
 * Which local sources the network-location manager may use and how often it must go online:
 * idleInterval while neither moving nor fast, activeInterval otherwise.
 */
public class LocatePolicy {
    /** Online first: local sources are tried only when the online request can't answer. */
    public static volatile boolean onlineFirst;

    public boolean cacheSwitch = true;
    public boolean offlineSwitch = true;
    /** Cleared when an online fix shows the cache can't be trusted here. */
    public boolean cacheUsable = true;
    public boolean highSpeed;
    public boolean moving;
    public long idleInterval = 60000L;
    public long activeInterval = 20000L;

    public static boolean onlineFirst() {
        return onlineFirst;
    }

    public boolean cacheEnabled() {
        return cacheSwitch && cacheUsable;
    }

    public boolean offlineEnabled() {
        return offlineSwitch;
    }
}
