package app.bluetooth.ibeacon;

import android.location.OnNmeaMessageListener;

import gnss.NmeaCallback;

/**
 * Listener de mensagens NMEA que as repassa ao callback do monitor GNSS
 */
public final class NmeaListener implements OnNmeaMessageListener {

    public final GnssMonitor monitor;

    public NmeaListener(GnssMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * The timestamp is passed before the message, reversing this method's own order. Nothing is
     * sent while nmeaCallback is null.
     */
    @Override
    public final void onNmeaMessage(String nmeaMessage, long timestamp) {
        NmeaCallback mCallbacks = this.monitor.nmeaCallback;
        if (mCallbacks != null) {
            mCallbacks.onNmeaMessage(timestamp, nmeaMessage);
        }
    }
}
