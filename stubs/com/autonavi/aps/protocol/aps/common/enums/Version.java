// Stand-in for the protocol-version enum of the network-location (APS) protocol library, reached
// only by the engine's APS client setup; compile-only.
package com.autonavi.aps.protocol.aps.common.enums;

public enum Version {
    ;

    public static Version fromString(String value) {
        throw new UnsupportedOperationException();
    }
}
