package app.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tunnel's upload settings (quotas, request sizes, timeouts, network switches) as JSON; reload
 * reads the text the settings were last given again.
 */
public final class TunnelConfig {
    public volatile JSONObject json = new JSONObject();
    /** The settings as last given; null keeps the defaults. */
    public volatile String text;

    public void reload() {
        String current = text;
        if (current == null) {
            return;
        }
        try {
            json = new JSONObject(current);
        } catch (JSONException e) {
            // Bad text keeps the settings read before.
        }
    }
}
