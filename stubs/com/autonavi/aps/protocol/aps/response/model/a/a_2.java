// Stand-in for an internal of the network-location (APS) protocol library (the decoded response model), reached only by
// the engine's response parsing; compile-only.
package com.autonavi.aps.protocol.aps.response.model.a;

import com.autonavi.aps.protocol.aps.common.enums.Status;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Semantics;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.c_2;

import java.util.List;

public class a_2 {
    public Status a() { throw new UnsupportedOperationException(); }

    /** The base info. */
    public BaseInfo b() { throw new UnsupportedOperationException(); }

    public boolean c() { throw new UnsupportedOperationException(); }

    /** The extra data. */
    public byte[] d() { throw new UnsupportedOperationException(); }

    /** Whether the point is indoors. */
    public boolean e() { throw new UnsupportedOperationException(); }

    /** The address. */
    public c_2 f() { throw new UnsupportedOperationException(); }

    /** The location points (fields.b_2). */
    public List g() { throw new UnsupportedOperationException(); }

    /** The floor, e.g. "3F". */
    public String h() { throw new UnsupportedOperationException(); }

    /** The extra text. */
    public String i() { throw new UnsupportedOperationException(); }

    /** The building id. */
    public String j() { throw new UnsupportedOperationException(); }

    /** The indoor description. */
    public String k() { throw new UnsupportedOperationException(); }

    /** The tag. */
    public String l() { throw new UnsupportedOperationException(); }

    /** The version. */
    public int m() { throw new UnsupportedOperationException(); }

    public List<Semantics> n() { throw new UnsupportedOperationException(); }

    /** The parking data. */
    public byte[] o() { throw new UnsupportedOperationException(); }

    /** The base info: c() its code, d() the result type. */
    public static class BaseInfo {
        public int c() { throw new UnsupportedOperationException(); }

        public int d() { throw new UnsupportedOperationException(); }
    }
}
