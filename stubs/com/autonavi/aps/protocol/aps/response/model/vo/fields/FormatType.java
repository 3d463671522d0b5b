// Stand-in for an internal of the network-location (APS) protocol library (the response format enum), reached only by
// the engine's response parsing; compile-only.
package com.autonavi.aps.protocol.aps.response.model.vo.fields;

public enum FormatType {
    PB
}
