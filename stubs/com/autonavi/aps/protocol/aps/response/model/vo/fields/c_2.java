// Stand-in for the address field of the network-location (APS) protocol library's response
// model, reached only by the engine's response parsing; compile-only.
package com.autonavi.aps.protocol.aps.response.model.vo.fields;

import java.util.List;

public class c_2 {
    public String a() { throw new UnsupportedOperationException(); }
    public String b() { throw new UnsupportedOperationException(); }
    public String c() { throw new UnsupportedOperationException(); }
    public String d() { throw new UnsupportedOperationException(); }
    public String e() { throw new UnsupportedOperationException(); }
    public String f() { throw new UnsupportedOperationException(); }
    public String g() { throw new UnsupportedOperationException(); }
    public String j() { throw new UnsupportedOperationException(); }
    public String k() { throw new UnsupportedOperationException(); }
    public String l() { throw new UnsupportedOperationException(); }

    /** The street number. */
    public StreetNumber h() { throw new UnsupportedOperationException(); }

    /** The nearby POIs (fields.a_2). */
    public List i() { throw new UnsupportedOperationException(); }

    /** A street number; a() is its text. */
    public static class StreetNumber {
        public String a() { throw new UnsupportedOperationException(); }
    }
}
