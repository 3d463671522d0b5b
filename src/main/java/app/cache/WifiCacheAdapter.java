/*
 * Adapts SignalCache to Wi-Fi readings held in CellInfoHolder. The limits come from the static
 * Wi-Fi limits loaded from the "age" section, entries are keyed by the connected flag plus the
 * BSSID, and the level is the RSSI. A null reading maps to an empty key, time 0 and level -113.
 */
package app.cache;

import android.os.SystemClock;

import app.ime.TaggedHolder;
import app.loader.EntryImageLoader;
import scan.CellInfoHolder;

public final class WifiCacheAdapter extends SignalCache
{

    @Override
    public final long getExpireMillis()
    {
        return EntryImageLoader.wifiLimitTime;
    }

    @Override
    public final int getCountLimit()
    {
        return EntryImageLoader.wifiLimitSize;
    }

    @Override
    public final long getTime(Object object)
    {
        CellInfoHolder cellInfoHolder = (CellInfoHolder)object;
        return cellInfoHolder == null ? 0L : cellInfoHolder.time;
    }

    @Override
    public final String getKey(Object object)
    {
        CellInfoHolder cellInfoHolder = (CellInfoHolder)object;
        // The connected flag is part of the key, so one BSSID is stored separately when connected
        // and when not, as "true#" and "false#" followed by the BSSID.
        return cellInfoHolder == null ? "" : cellInfoHolder.connected + "#" + cellInfoHolder.bssid;
    }

    @Override
    public final int getLevel(Object object)
    {
        CellInfoHolder cellInfoHolder = (CellInfoHolder)object;
        return cellInfoHolder == null ? -113 : cellInfoHolder.rssi;
    }

    @Override
    public final boolean isLevelChanged(int n, Object object)
    {
        CellInfoHolder cellInfoHolder = (CellInfoHolder)object;
        boolean isAndroidCache = EntryImageLoader.fresh;
        // With fresh on and useSignalLevel off, any unconnected reading counts as changed;
        // otherwise only a different RSSI does, for example -113 stored against -60 read.
        return isAndroidCache && !cellInfoHolder.connected && !useSignalLevel || n != (cellInfoHolder == null ? -113 : cellInfoHolder.rssi);
    }

    @Override
    public final void setTime(Object object, long n, boolean bl)
    {
        CellInfoHolder cellInfoHolder = (CellInfoHolder)object;
        if(cellInfoHolder != null)
        {
            // The time is aged when fresh is on, or when useSignalLevel is set and the caller
            // passes true; connected readings keep n unchanged.
            if(EntryImageLoader.fresh||  useSignalLevel && bl)
            {
                if(!cellInfoHolder.connected)
                {
                    // Shift the time back by the age of the sample
                    n -= SystemClock.elapsedRealtime() - cellInfoHolder.timestamp;
                }
                cellInfoHolder.time = n;
            }
            else
            {
                cellInfoHolder.time = n;
            }
        }
    }

    /**
     * Read by isLevelChanged and setTime. When set, unconnected readings are no longer forced to
     * count as changed, and the caller's flag can turn on ageing even with fresh off.
     */
    public boolean useSignalLevel;

    public WifiCacheAdapter(String string, TaggedHolder h)
    {
        super(string, h);
    }
}
