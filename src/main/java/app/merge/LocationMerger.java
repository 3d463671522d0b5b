package app.merge;

import com.amap.location.support.bean.location.AmapLocation;

/** Copies a new fix into a location that is reported again and again (a collection track's). */
public final class LocationMerger {
    private LocationMerger() {
    }

    /**
     * target takes fix's provider, type, time, position, altitude, speed, bearing and accuracy;
     * its extras (the SNR average and satellite count the caller has just set) stay as they are.
     */
    public static void merge(AmapLocation target, AmapLocation fix) {
        target.a = fix.a;
        target.b = fix.b;
        target.d_3 = fix.d_3;
        target.f = fix.f;
        target.g = fix.g;
        target.h = fix.h;
        target.i = fix.i;
        target.j = fix.j;
        target.k = fix.k;
        target.e = fix.e;
    }
}
