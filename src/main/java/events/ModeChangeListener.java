package events;

import org.json.JSONObject;

/**
 * phone.ModeChangeListener under the names the location-mode watcher implements: the change it is
 * told of, and the change bits it watches.
 */
public interface ModeChangeListener extends phone.ModeChangeListener {
    void onModeChanged(long event, JSONObject settings);

    long getPriority();

    @Override
    default void onEvent(long changeType, JSONObject json) {
        onModeChanged(changeType, json);
    }

    @Override
    default long getEventMask() {
        return getPriority();
    }
}
