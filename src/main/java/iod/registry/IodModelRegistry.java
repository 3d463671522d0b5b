package iod.registry;

import app.deviceinfo.DeviceInfo;

import java.util.HashMap;

public abstract class IodModelRegistry {
    public static final HashMap counters = new HashMap();
    public static final HashMap modelNames = new HashMap();

    public static final int DEFAULT_MODE = 1;

    /**
     * Counts only when productId is 8. The first call for a key stores 1.
     */
    public static synchronized void incrementCounter(String str) {
        if (DeviceInfo.productId == 8) {
            if (counters.get(str) == null) {
                counters.put(str, 1);
            } else {
                HashMap hashMap = counters;
                int i = ((Integer) hashMap.get(str)).intValue() + 1;
                hashMap.put(str, i);
            }
        }
    }

    /**
     * Other products always get the default name. Product 8 uses the iod_model_name entry when
     * present.
     */
    public static synchronized Object getIodModelName() {
        Object str;
        if (DeviceInfo.productId != 8) {
            return "iod_model.zip";
        }
        Object obj = modelNames.get("iod_model_name");
        if (obj != null) {
            str = obj;
        } else {
            str = "iod_model.zip";
        }
        return str;
    }
}
