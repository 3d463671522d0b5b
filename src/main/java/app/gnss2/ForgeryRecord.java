package app.gnss2;

import gnss.NmeaCallback;

/**
 * The spoofing guard's record of the provider's NMEA stream: the last GGA sentence with the time
 * it was read, and the last other sentence beside it for the report.
 */
public final class ForgeryRecord implements NmeaCallback {
    public volatile String sentence;
    public volatile long timestamp;
    public volatile String detail;

    @Override
    public void onNmeaMessage(long timestamp, String message) {
        if (message == null || message.length() < 6) {
            return;
        }
        // "$GPGGA", "$GNGGA", "$BDGGA"...: the talker varies, the sentence type sits at 3 to 6.
        if (message.startsWith("GGA", 3)) {
            this.sentence = message.trim();
            this.timestamp = timestamp;
        } else {
            this.detail = message.trim();
        }
    }
}
