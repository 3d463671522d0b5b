package phone;

import org.json.JSONObject;

/**
 * Listens for changes of the device's phone, settings and connectivity state. getEventMask()
 * selects what is watched (the bits of SystemPhoneState.registerListener); onEvent gets the bit
 * that changed.
 */
public interface ModeChangeListener {
    void onEvent(long changeType, JSONObject json);

    long getEventMask();
}
