/*
 * Tracks whether successive positions fall inside one of a list of Shape areas, smoothing entry
 * and exit with counters. locate chooses a containing area, and updateState returns 0 with no
 * area; 1 while hits are below enterThreshold; 2 on reaching it; 3 after that; 4 for misses below
 * exitThreshold once entered; and 5 on exit. Reaching the threshold and exiting are both reported
 * as event 110138.
 */
package location.fence;

import core.EventReporter2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AreaTracker {
    public final String name;
    public final int defaultState;
    public int enterThreshold;
    public final int exitThreshold;
    /**
     * Hits in a row on currentArea, capped at Integer.MAX_VALUE; a miss before entry resets it.
     */
    public int insideCount = 0;
    public int outsideCount = 0;
    public final CopyOnWriteArrayList<Shape> areas = new CopyOnWriteArrayList<>();
    public Shape currentArea;

    /**
     * With both thresholds at 1, the first hit returns 2 and the first miss after that returns 5.
     */
    public AreaTracker() {
        this.name = "GnssAs";
        this.defaultState = 1;
        this.enterThreshold = 1;
        this.exitThreshold = 1;
    }

    /**
     * Entry needs two hits in a row, and enterThreshold is reset to 2 after each exit or dropped
     * area.
     */
    public AreaTracker(String name, int exitThreshold) {
        this.name = name;
        this.defaultState = 2;
        this.enterThreshold = 2;
        this.exitThreshold = exitThreshold;
    }

    /**
     * Clears before adding, so if addAll throws (for example on a null list) the list is left
     * empty and the exception is swallowed. currentArea is not cleared.
     */
    public final void setAreas(List<Shape> list) {
        CopyOnWriteArrayList<Shape> areas = this.areas;
        try {
            areas.clear();
            areas.addAll(list);
        } catch (Exception e) {}

    }
    public final int locate(double latitude, double longitude) {
        CopyOnWriteArrayList<Shape> areas = this.areas;
        if (areas.size() == 0) {
            return 0;
        } else if (this.currentArea != null) {
            // With currentArea set, updateState returns 0 only after a miss before entry, which
            // has already cleared currentArea; the loop then looks for another containing area.
            int state = this.updateState(latitude, longitude);
            if (state != 0) {
                return state;
            } else {
                // The first containing area in list order wins.
                for (Shape area : areas) {
                    if (area.contains(latitude, longitude)) {
                        this.currentArea = area;
                        return this.updateState(latitude, longitude);
                    }
                }
                return 0;
            }
        } else {
            for (Shape area : areas) {
                if (area.contains(latitude, longitude)) {
                    this.currentArea = area;
                    return this.updateState(latitude, longitude);
                }
            }
            return 0;
        }
    }

    public final int updateState(double latitude, double longitude) {
        Shape area = this.currentArea;
        if (area != null) {
            boolean contains = area.contains(latitude, longitude);
            String tag = this.name;
            if (contains) {
                this.outsideCount = 0;
                if (this.insideCount < Integer.MAX_VALUE) {
                    ++this.insideCount;
                }
                // With enterThreshold 2, successive hits return 1, then 2, then 3 on every later
                // hit.
                if (this.insideCount > this.enterThreshold) {
                    return 3;
                } else if (this.insideCount == this.enterThreshold) {
                    String message = tag + ":" + this.currentArea + " in";
                    EventReporter2.report(110138, message.getBytes());
                    return 2;
                } else {
                    return 1;
                }
            } else {
                int stateResult;
                ++this.outsideCount;
                // A miss before entry drops the area without reporting anything.
                if (this.insideCount < this.enterThreshold) {
                    this.insideCount = 0;
                    this.outsideCount = 0;
                    this.currentArea = null;
                    this.enterThreshold = this.defaultState;
                    stateResult = 0;
                } else if (this.outsideCount < this.exitThreshold) {
                    stateResult = 4;
                } else {
                    String out = tag + " out";
                    EventReporter2.report(110138, out.getBytes());
                    this.insideCount = 0;
                    this.outsideCount = 0;
                    this.currentArea = null;
                    this.enterThreshold = this.defaultState;
                    stateResult = 5;
                }
                return stateResult;
            }
        }
        return 0;
    }
}
