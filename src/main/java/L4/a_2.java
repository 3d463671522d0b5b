package L4;

import app.deviceinfo.DeviceInfo;

/** The device info under the names the 3DMA detector's task logs by (a 8: the debug build's product id). */
public final class a_2 {
    public static volatile int a = DeviceInfo.productId;

    private a_2() {
    }

    /** The adcode, as the request's "adcode" takes it. */
    public static String b() {
        return DeviceInfo.getAppName();
    }
}
