package app.gnss2;

import app.task.CloudSettings;

import org.json.JSONObject;

import service.CellRequestCallback;

/**
 * The spoofing guard: while a fix is poor the controller has it listen to the provider's NMEA
 * stream (record), and compares each "gps" fix with the GGA position read at its time.
 */
public final class ForgeryGuard extends NmeaGgaReporter {
    private static volatile ForgeryGuard instance;

    /** True while the record is registered with the provider. */
    public boolean active;
    public Object record;
    public Object callback;

    public static ForgeryGuard getInstance() {
        if (instance == null) {
            synchronized (ForgeryGuard.class) {
                if (instance == null) {
                    instance = new ForgeryGuard();
                }
            }
        }
        return instance;
    }

    /** Keeps the thread the record is called on and reads the switch from the cloud config. */
    public void init(CellRequestCallback callback) {
        this.callback = callback;
        if (this.record == null) {
            this.record = new ForgeryRecord();
        }
        JSONObject config = CloudSettings.instance.getJson("nmea_gga", new JSONObject());
        enabled = config.optBoolean("enable", enabled);
    }

    /**
     * An NMEA coordinate (ddmm.mmmm or dddmm.mmmm) as signed degrees; "S" and "W" are negative.
     */
    public static double convertCoordinate(String hemisphere, double value) {
        double degrees = Math.floor(value / 100.0D);
        double result = degrees + (value - degrees * 100.0D) / 60.0D;
        return "S".equalsIgnoreCase(hemisphere) || "W".equalsIgnoreCase(hemisphere) ? -result : result;
    }
}
