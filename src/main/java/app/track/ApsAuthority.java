/*
 * Keeps one lazily created shared instance holding a protocol client, built from an authority
 * object keyed by a version, and rebuilds that client whenever setVersion receives a different
 * version.
 */
package app.track;

import com.autonavi.aps.protocol.aps.common.enums.Version;

import java.util.HashMap;

public final class ApsAuthority {
    public String version;

    public com.autonavi.aps.protocol.aps.a.b_2 protocolClient;

    public static final Object LOCK = new Object();
    /**
     * Volatile, so a thread that skips the lock still sees a fully built instance in this
     * double-checked pattern.
     */
    public static volatile ApsAuthority instance = null;

    // Rebuilds the protocol client only when none exists yet or the version changed.
    public final void setVersion(String value) {
        if (this.protocolClient == null || !this.version.equals(value)) {
            com.autonavi.aps.protocol.aps.authority.a_2 authority = new com.autonavi.aps.protocol.aps.authority.a_2();
            final HashMap<Version, String> apiKey = new HashMap<>();
            // The authority gets a single entry mapping the parsed version to the key string.
            apiKey.put(Version.fromString(value), "YOUR_APS_KEY");
            authority.a(apiKey);
            this.protocolClient = com.autonavi.aps.protocol.aps.a.a_2.a(authority);
            this.version = value;
        }
    }

    public static ApsAuthority getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    ApsAuthority created = new ApsAuthority();
                    // Starts as an empty string, so version is non-null before the first
                    // setVersion call.
                    created.version = "";
                    instance = created;
                }
            }
        }

        return instance;
    }
}
