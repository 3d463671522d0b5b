// Stand-in for the address field of the network-location (APS) protocol library's response
// model, reached by the engine's response parsing; the legacy answer's address under its names.
package com.autonavi.aps.protocol.aps.response.model.vo.fields;

import com.amap.api.col._3sl.ig;

import java.util.List;

public class c_2 extends ig {
    /** The city. */
    public String a() { return u(); }
    /** The country. */
    public String b() { return q(); }
    /** The road. */
    public String c() { return t(); }
    /** The street. */
    public String d() { return w(); }
    /** The province. */
    public String e() { return s(); }
    /** The district. */
    public String f() { return z(); }
    /** The city code. */
    public String g() { return x(); }
    /** The AOI name. */
    public String j() { return C(); }
    /** The POI name. */
    public String k() { return B(); }
    /** The area code. */
    public String l() { return r(); }

    /** The street number. */
    public StreetNumber h() {
        return new StreetNumber(A());
    }

    /** The nearby POIs (fields.a_2). */
    public List i() {
        return getMessages(12, a_2::new);
    }

    /** A street number; a() is its text. */
    public static class StreetNumber {
        private final String text;

        StreetNumber(String text) {
            this.text = text;
        }

        public String a() {
            return text;
        }
    }
}
