/*
 * Static and per-instance collection settings; enabled gates batch processing and traceEnabled
 * gates location recording and request-config creation in CollectionCallback.
 */
package location.collection;

import java.util.Map;

public final class CollectConfig {

    public static final int[] batchSizes = new int[]{25, 25, 10, 20};
    public static boolean traceEnabled = false;
    public static String collectUrl = "https://aloc-gnss-eph.amap.com/collect-hot-grid";
    public static int maxAgeHours = 168;
    public static double lastValue = 0;
    public static Map cacheMap;
    public boolean active = false;
    public boolean enabled = false;
}
