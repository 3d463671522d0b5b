/*
 * Keeps two shared static maps: per-key counters that only grow while DeviceInfo.productId is 8,
 * and a name table that picks the model file name. The name falls back to "iod_model.zip" unless
 * productId is 8 and an "iod_model_name" entry is set. Both methods lock on the class.
 */
package iod.registry;

import app.deviceinfo.DeviceInfo;

import java.util.HashMap;

public abstract class IodModelRegistry {
    public static final HashMap counters = new HashMap();
    public static final HashMap modelNames = new HashMap();

    public static final int DEFAULT_MODE = 1;

    public static synchronized void incrementCounter(String key) {
        if (DeviceInfo.productId == 8) {
            if (counters.get(key) == null) {
                // The first call for a key stores 1, and each later call unboxes the count and
                // adds one, so 1 becomes 2.
                counters.put(key, 1);
            } else {
                int count = ((Integer) counters.get(key)).intValue() + 1;
                counters.put(key, count);
            }
        }
    }

    public static synchronized Object getIodModelName() {
        Object name;
        if (DeviceInfo.productId != 8) {
            return "iod_model.zip";
        }
        Object configured = modelNames.get("iod_model_name");
        if (configured != null) {
            name = configured;
        } else {
            name = "iod_model.zip";
        }
        return name;
    }
}
