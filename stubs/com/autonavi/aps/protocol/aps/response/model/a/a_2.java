// Stand-in for an internal of the network-location (APS) protocol library (the decoded response model), reached only by
// the engine's response parsing; compile-only.
package com.autonavi.aps.protocol.aps.response.model.a;

public class a_2 {
}
