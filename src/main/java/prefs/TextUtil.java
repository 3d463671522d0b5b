package prefs;

import com.amap.location.support.bean.location.AmapLocation;

/** Text forms of engine objects for the log. */
public final class TextUtil {
    private TextUtil() {
    }

    /** e.g. "39.9,116.4,acc:30.0,type:network,time:1700000000000". */
    public static String describe(AmapLocation location) {
        if (location == null) {
            return "null";
        }
        return location.f + "," + location.g + ",acc:" + location.k + ",type:" + location.a + ",time:" + location.d_3;
    }
}
