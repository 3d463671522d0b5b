package app.status;

import org.json.JSONObject;

/** Where the engine's status reports go (the GNSS guard's, TaskRunnable case 9); the host sets it. */
public final class StatusCenter {
    public interface Listener {
        void onStatusChanged(String source, int type, int code, JSONObject detail);
    }

    public static volatile Listener listener;

    private StatusCenter() {
    }
}
