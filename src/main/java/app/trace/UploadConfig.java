package app.trace;

import org.json.JSONObject;

/** A trace upload's settings ("enableUploadWifi"), swapped whole under lock. */
public final class UploadConfig {
    public final Object lock = new Object();
    public JSONObject config = new JSONObject();
}
