// Stand-in for the response-status enum of the network-location (APS) protocol library, reached
// only by the engine's response parsing; compile-only.
package com.autonavi.aps.protocol.aps.common.enums;

public enum Status {
    SUCCESS
}
