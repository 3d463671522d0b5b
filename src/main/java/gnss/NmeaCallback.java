package gnss;

/**
 * Receives the NMEA sentences of the engine's GNSS provider, with the time each was read.
 */
public interface NmeaCallback {
    void onNmeaMessage(long timestamp, String message);
}
