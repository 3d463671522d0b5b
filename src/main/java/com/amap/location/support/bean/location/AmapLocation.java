package com.amap.location.support.bean.location;

import java.util.HashMap;

import android.location.Location;

/**
 * The engine's location fix. Its fields keep the short names the engine's files read them by:
 * a is the provider ("gps", "network", ...), d_3 the wall-clock time in ms, f the latitude and g
 * the longitude in degrees, h the altitude in metres, i the speed in m/s, j the bearing in
 * degrees, k the accuracy in metres, and s the count of mock marks (above 0 for a mocked fix).
 */
public class AmapLocation {
    /** Extras a module tags the fix with (its solver type, event times), carried with it to the host. */
    public final HashMap<String, Object> extras = new HashMap<>();
    public String a;
    /** The fix's type inside its provider (14 and 15 for an RTK or HMS high-precision GNSS fix). */
    public int b;
    /** The fix's source mark (768 a high-precision source, 769 to 771 forgery checks' marks); -999 when unset. */
    public int c;
    public long d_3;
    public double f;
    public double g;
    /** Altitude in metres. */
    public double h;
    public float i;
    /** Bearing in degrees. */
    public float j;
    public float k;
    /** Vertical accuracy in metres, speed accuracy in m/s and bearing accuracy in degrees. */
    public float l;
    public float m;
    public float n;
    public int s;
    /** Indoor/outdoor detection's state and confidence for this fix, and the mark it copies over from its reference network fix. */
    public int v;
    public int w;
    public int x;
    /** The network-location reply's fields: status code ("85" asks to back off), address parts. */
    public String statusCode = "";
    /** The kind of source a network fix was computed from, as the server gives it ("7" its Wi-Fi fingerprint). */
    public String sourceType = "";
    /** The rank of the locator a fix came from, stamped by the priority filter: a higher one wins. */
    public int A;
    public String country = "";
    public String province = "";
    public String city = "";
    public String district = "";
    public String street = "";
    public String streetNumber = "";
    public String poiName = "";
    public String aoiName = "";
    public String cityCode = "";
    public String adCode = "";
    public String address = "";
    public String floor = "";
    public String buildingId = "";
    /** The reply's description, result type and subtype ("-1" and "8" for a Wi-Fi fix). */
    public String desc = "";
    public String retype = "";
    public String sourceSubType = "";
    /** "key:value" pairs separated by '*', e.g. "suc:1". */
    public String extraInfo = "";
    /** Where the fix came from inside the engine ("mem", "cache", "offline"). */
    public String source = "";
    public String requestId = "";
    public boolean fromCache;
    /** The fix's elapsed-realtime time in nanoseconds; the network request sends it beside d_3. */
    public long e;
    /** The fix's mark bits; the GNSS cache takes only a fix whose low byte is 0. */
    public int t;

    public AmapLocation() {
    }

    /** An empty fix of provider a, type b and source mark c. */
    public AmapLocation(String a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** A copy of every field of other. */
    public AmapLocation(AmapLocation other) {
        this.a = other.a;
        this.b = other.b;
        this.c = other.c;
        this.d_3 = other.d_3;
        this.f = other.f;
        this.g = other.g;
        this.h = other.h;
        this.i = other.i;
        this.j = other.j;
        this.k = other.k;
        this.l = other.l;
        this.m = other.m;
        this.n = other.n;
        this.s = other.s;
        this.v = other.v;
        this.w = other.w;
        this.x = other.x;
        this.statusCode = other.statusCode;
        this.sourceType = other.sourceType;
        this.A = other.A;
        this.extras.putAll(other.extras);
        this.country = other.country;
        this.province = other.province;
        this.city = other.city;
        this.district = other.district;
        this.street = other.street;
        this.streetNumber = other.streetNumber;
        this.poiName = other.poiName;
        this.aoiName = other.aoiName;
        this.cityCode = other.cityCode;
        this.adCode = other.adCode;
        this.address = other.address;
        this.floor = other.floor;
        this.buildingId = other.buildingId;
        this.desc = other.desc;
        this.retype = other.retype;
        this.sourceSubType = other.sourceSubType;
        this.extraInfo = other.extraInfo;
        this.source = other.source;
        this.requestId = other.requestId;
        this.fromCache = other.fromCache;
        this.e = other.e;
        this.t = other.t;
    }

    /** e under the property name the collection's Kotlin reads and sets. */
    public long getElapsedNanos() {
        return e;
    }

    public void setElapsedNanos(long elapsedNanos) {
        this.e = elapsedNanos;
    }

    /**
     * Whether the fix can be used: present, inside the valid coordinate ranges and not the 0,0
     * that an unset fix holds.
     */
    public static boolean h(AmapLocation location) {
        if (location == null) {
            return false;
        }
        double lat = location.f;
        double lng = location.g;
        if (Double.isNaN(lat) || Double.isNaN(lng) || lat < -90.0d || lat > 90.0d || lng < -180.0d || lng > 180.0d) {
            return false;
        }
        return lat != 0.0d || lng != 0.0d;
    }

    /**
     * The distance in metres from this fix to other; with no other fix it is Float.MAX_VALUE, so
     * a first fix always counts as moved.
     */
    public final float a(AmapLocation other) {
        if (other == null) {
            return Float.MAX_VALUE;
        }
        float[] results = new float[1];
        Location.distanceBetween(this.f, this.g, other.f, other.g, results);
        return results[0];
    }

    /** Whether this fix can be used; see h. */
    public final boolean isValid() {
        return h(this);
    }

    public final double getLatitude() {
        return this.f;
    }

    public final double getLongitude() {
        return this.g;
    }

    public final void setLatitude(double latitude) {
        this.f = latitude;
    }

    public final void setLongitude(double longitude) {
        this.g = longitude;
    }

    public final void setSpeed(float speed) {
        this.i = speed;
    }

    public final void setBearing(float bearing) {
        this.j = bearing;
    }

    /** The extra under key as an int (a Byte count, say), or defaultValue when it is absent or not a number. */
    public final int d(String key, int defaultValue) {
        Object value = extras.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    /** The extra under key as a double, or defaultValue when it is absent or not a number. */
    public final double c(String key, double defaultValue) {
        Object value = extras.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    /** The extra under key, or null when it is absent. */
    public final Object b(String key) {
        return extras.get(key);
    }

    /** Puts one extra, replacing any earlier value under the same key. */
    public final void i(String key, Object value) {
        extras.put(key, value);
    }

    /** Whether the fix carries the extra key (e.g. "parkInfo"). */
    public final boolean g(String key) {
        return extras.containsKey(key);
    }
}
