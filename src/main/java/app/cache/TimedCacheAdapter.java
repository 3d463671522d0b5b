/*
 * Adapts SignalCache to cell readings. The expiry and size limits come from the static cell limits
 * that ConfigTask loads from the "age" section, and the key, time and signal level come from each
 * CellInfoBase. A null reading maps to an empty key, time 0 and level 99.
 */
package app.cache;

import android.os.SystemClock;

import cell.CellInfoBase;
import app.ime.TaggedHolder;
import app.loader.EntryImageLoader;

public final class TimedCacheAdapter extends SignalCache {
    
    @Override
    public final long getExpireMillis() {
        return EntryImageLoader.cellLimitTime;
    }
    
    @Override
    public final int getCountLimit() {
        return EntryImageLoader.cellLimitSize;
    }
    
    @Override
    public final long getTime(Object object) {
        CellInfoBase cellInfoBase = (CellInfoBase) object;
        return cellInfoBase == null ? 0L : cellInfoBase.time;
    }

    @Override
    public final String getKey(Object object) {
        CellInfoBase cellInfoBase = (CellInfoBase) object;
        return cellInfoBase == null ? "" : cellInfoBase.getKey();
    }
    
    @Override
    public final int getLevel(Object object) {
        CellInfoBase cellInfoBase = (CellInfoBase) object;
        return cellInfoBase == null ? 99 : cellInfoBase.signal;
    }
    
    @Override
    public final boolean isLevelChanged(int n, Object object) {
        CellInfoBase cellInfoBase = (CellInfoBase) object;
        boolean isAndroidCache = EntryImageLoader.fresh;
        // With fresh on, a reading in the minimum group always counts as changed; otherwise only a
        // different signal does, so a stored 99 against a signal of -80 is a change. While fresh
        // is on, the reading must be non-null because minimumGroup is read first.
        return isAndroidCache && cellInfoBase.minimumGroup || n != (cellInfoBase == null ? 99 : cellInfoBase.signal);
    }
    
    @Override
    public final void setTime(Object object, long n, boolean b) {
        CellInfoBase cellInfoBase = (CellInfoBase) object;
        if (cellInfoBase != null) {
            if (EntryImageLoader.fresh) {
                // Only minimum-group readings are aged and the others keep n as given; for
                // example, n 10000 with elapsedRealtime 5000 and timestamp 4200 stores 9200.
                if (cellInfoBase.minimumGroup) {
                    // Shift the time back by the age of the sample
                    n -= SystemClock.elapsedRealtime() - cellInfoBase.timestamp;
                }
                cellInfoBase.time = n;
            } else {
                cellInfoBase.time = n;
            }
        }
    }
    
    public TimedCacheAdapter(String string, TaggedHolder h) {
        super(string, h);
    }
}
