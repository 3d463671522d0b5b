// Stand-in for the response-status enum of the network-location (APS) protocol library, reached
// by the engine's response parsing.
package com.autonavi.aps.protocol.aps.common.enums;

public enum Status {
    SUCCESS,
    FAILURE
}
