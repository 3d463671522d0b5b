// Stand-in for the protocol-version enum of the network-location (APS) protocol library, reached
// by the engine's APS client setup and response decoding.
package com.autonavi.aps.protocol.aps.common.enums;

public enum Version {
    V59;

    /** The version named by value, e.g. "v59"; null for one this library doesn't speak. */
    public static Version fromString(String value) {
        for (Version version : values()) {
            if (version.name().equalsIgnoreCase(value)) {
                return version;
            }
        }
        return null;
    }
}
