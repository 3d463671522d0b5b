package observer;

import android.database.ContentObserver;
import android.os.Handler;

import app.bluetooth.ibeacon.SystemPhoneState;

/**
 * The engine's settings observer; kind says whose it is: 1 the phone-state source's, which
 * watches "Wi-Fi scanning always available" and reports it as its event bit 128.
 */
public final class SettingsObserver extends ContentObserver {
    public final Object owner;
    public final int kind;

    public SettingsObserver(Object owner, Handler handler, int kind) {
        super(handler);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (kind == 1) {
            SystemPhoneState.scheduleTask((SystemPhoneState) owner, 128);
        }
    }
}
