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
    public long d_3;
    public double f;
    public double g;
    public double h;
    public float i;
    public float j;
    public float k;
    public int s;

    public AmapLocation() {
    }

    /** A copy of every field of other. */
    public AmapLocation(AmapLocation other) {
        this.a = other.a;
        this.d_3 = other.d_3;
        this.f = other.f;
        this.g = other.g;
        this.h = other.h;
        this.i = other.i;
        this.j = other.j;
        this.k = other.k;
        this.s = other.s;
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

    /** Puts one extra, replacing any earlier value under the same key. */
    public final void i(String key, Object value) {
        extras.put(key, value);
    }
}
