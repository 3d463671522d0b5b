/*
 * Keeps a lazily created shared list of recent type-4 AmapLocationExtra fixes, newest at index 0
 * and capped at maxSize, and separately remembers the latest AmapLocation whose a field is "gps".
 * Fixes enter through add or addLocation, are copied, then pass a duplicate check and a 4000 ms
 * throttle in insertLocation; drainLocations removes them from the front, and pollGpsLocation
 * hands out the gps entry once while fresh.
 */
package location.cache;

import core.AppContext;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;

import bean.AmapLocationExtra;

public final class LocationCache extends ArrayList {

    public static LocationCache instance;
    public int maxSize;
    public AmapLocation lastLocation;
    public long lastInsertTime;
    public AmapLocation gpsLocation;

    public LocationCache(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Synchronized so only one instance is built; lastInsertTime starts at creation time, so a fix
     * offered within 4000 ms of the first call is rejected.
     */
    public static synchronized LocationCache getInstance() {
        if (instance == null) {
            LocationCache location = new LocationCache(5);
            location.maxSize = 5;
            location.lastLocation = null;
            AppContext.timeSource.getClass();
            location.lastInsertTime = System.currentTimeMillis();
            instance = location;
        }
        return instance;
    }

    /**
     * Returns true only when a copied fix was inserted; storing a gps entry, null and any other
     * input all return false.
     */
    public final synchronized boolean addLocation(AmapLocation location) {
        AmapLocationExtra copy;
        boolean inserted = false;
        if (location instanceof AmapLocationExtra) {
            if (((AmapLocationExtra) location).getLocationType() == 4) {
                copy = new AmapLocationExtra();
                copy.a = location.a;
                copy.d_3 = location.d_3;
                copy.setLongitude(location.g);
                copy.setLatitude(location.f);
                copy.k = location.k;
                copy.setSourceTag("1");
                inserted = insertLocation(copy);
            }
        } else if (location != null) {
            if ("gps".equals(location.a)) {
                gpsLocation = location;
            }
        }
        return inserted;
    }

    @Override
    public final boolean add(Object object) {
        // Every add(Object) goes through the filter, and a non-AmapLocation argument throws
        // ClassCastException; insertLocation uses add(int, Object), which is not overridden, so it
        // does not recurse.
        return addLocation((AmapLocation) object);
    }

    public final boolean insertLocation(AmapLocationExtra value) {
        // Skip positions identical to the last one at 1e-7 degree precision
        if (lastLocation != null) {
            // Coordinates are truncated to ints after scaling by 1e7: 39.12345678 becomes
            // 391234567, so values from 39.1234567 up to just below 39.1234568 match; 180 scales
            // to 1.8e9, within int range.
            if ((int) (lastLocation.f * 10000000.0d) == ((int) (value.f * 10000000.0d))) {
                if ((int) (lastLocation.g * 10000000.0d) == ((int) (value.g * 10000000.0d))) {
                    return false;
                }
            }
        }
        AppContext.timeSource.getClass();
        long now = System.currentTimeMillis();
        // Rejections from this check or the duplicate check leave lastInsertTime and lastLocation
        // unchanged.
        if (now - lastInsertTime < 4000) {
            return false;
        }
        lastInsertTime = now;
        add(0, value);
        int limit = maxSize;
        // Trims from the end after insertion: with maxSize 5 and six elements, only index 5 is
        // removed; a negative maxSize disables trimming.
        synchronized (this) {
            if (limit >= 0) {
                int size = size();
                if (size > limit) {
                    for (int index = size - 1; index >= 0; index = (index - 1)) {
                        if (index > limit - 1) {
                            remove(index);
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        lastLocation = value;
        return true;
    }

    public final AmapLocation pollGpsLocation() {
        AmapLocation current = null;
        if (AmapLocation.h(gpsLocation)) {
            AppContext.timeSource.getClass();
            long now = System.currentTimeMillis();
            // The entry qualifies only if d_3 is at most 3000 ms before now, i times 3.6 is at
            // most 50 and k is at most 20; a qualifying entry is copied and cleared, so it is
            // returned once.
            if ((now - gpsLocation.d_3) <= 3000 && !((gpsLocation.i * 3.6f) > 50.0f) && !(gpsLocation.k > 20.0f)) {
                current = new AmapLocation(gpsLocation);
                gpsLocation = null;
            }
        }
        return current;
    }

    /**
     * Removes up to count entries from the front, newest first; a count of zero or less returns an
     * empty list and leaves the cache intact.
     */
    public final synchronized ArrayList drainLocations(int count) {
        ArrayList drainList;
        int len;
        drainList = new ArrayList();
        len = 0;
        while (size() > 0) {
            AmapLocation location = (AmapLocation) get(0);
            int taken = len;
            if (taken >= count) {
                break;
            }
            drainList.add(location);
            taken++;
            remove(location);
            len = taken;
        }
        return drainList;
    }
}
