/*
 * Holds the data of one location batch: entries and items lists, flags, a location, first and last
 * times, a label, and ready and active flags.
 */
package app.location.track;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.List;

public final class LocationBatch {
    public List entries;
    public byte flags;
    public ArrayList items;
    public AmapLocation location;
    public long firstTime;
    public long lastTime;
    public String label;
    public boolean ready;
    public boolean active;
}
