// Stand-in for an internal of the network-location (APS) protocol library (the decoded response
// model), reached by the engine's response parsing. A PB answer carries the fields of the legacy
// answer (com.amap.api.col._3sl.bg); this model reads them under the library's names.
package com.autonavi.aps.protocol.aps.response.model.a;

import com.amap.api.col._3sl.PbMessage;
import com.amap.api.col._3sl.ag;
import com.amap.api.col._3sl.bg;
import com.amap.api.col._3sl.dg;
import com.amap.api.col._3sl.fg;
import com.amap.api.col._3sl.jd;
import com.autonavi.aps.protocol.aps.common.enums.Status;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Semantics;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.b_2;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.c_2;

import java.io.IOException;
import java.util.List;

public class a_2 extends bg {
    public static a_2 parse(byte[] body) throws IOException {
        return PbMessage.parse(body, a_2::new);
    }

    public Status a() {
        return r() == 1 ? Status.SUCCESS : Status.FAILURE;
    }

    /** The base info. */
    public BaseInfo b() {
        return getMessage(2, BaseInfo::new);
    }

    /** The legacy answer has no such flag: always false. */
    public boolean c() {
        return false;
    }

    /** The extra data. */
    public byte[] d() {
        return bytes(q() == null ? null : q().x());
    }

    /** Whether the point is indoors. */
    public boolean e() {
        return s() != null && s().s();
    }

    /** The address. */
    public c_2 f() {
        return getMessage(4, c_2::new);
    }

    /** The location points (fields.b_2). */
    public List g() {
        return getMessages(3, b_2::new);
    }

    /** The floor, e.g. "3F". */
    public String h() {
        return u() == null ? null : u().r();
    }

    /** The extra text. */
    public String i() {
        return q() == null ? null : q().t();
    }

    /** The building id. */
    public String j() {
        return u() == null ? null : u().s();
    }

    /** The indoor description. */
    public String k() {
        return s() == null ? null : s().q();
    }

    /** The tag. */
    public String l() {
        return q() == null ? null : q().q();
    }

    /** The version. */
    public int m() {
        return q() == null ? 0 : q().v();
    }

    public List<Semantics> n() {
        return getMessages(7, Semantics::new);
    }

    /** The parking data. */
    public byte[] o() {
        return bytes(t());
    }

    private static byte[] bytes(jd data) {
        return data == null || data.size() == 0 ? null : data.g();
    }

    /** The base info: c() its code, d() the result type. */
    public static class BaseInfo extends ag {
        public int c() {
            return u();
        }

        public int d() {
            return w();
        }
    }
}
