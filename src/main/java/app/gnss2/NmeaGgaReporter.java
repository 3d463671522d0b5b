package app.gnss2;

/**
 * The GGA check's switch under the name the cloud config task sets it by (section "nmea_gga",
 * key "enable"); ForgeryGuard is the one guard that reads it.
 */
public abstract class NmeaGgaReporter {
    public static volatile boolean enabled;
}
