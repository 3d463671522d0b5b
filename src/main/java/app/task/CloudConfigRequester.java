package app.task;

import app.ime.TaggedHolder;

import core.AppContext;

import org.json.JSONObject;

import service.CellRequestCallback;
import service.ServiceFactory;

/**
 * Fetches the engine's cloud configuration: requestTask (TaskRunnable case 1) sends the request on
 * a background thread (case 0, which hands the answer to CloudSettings) and re-arms itself every
 * intervalMillis while running.
 */
public final class CloudConfigRequester {
    /** The module whose settings this engine asks the config server for. */
    private static final String MODULE = "location";

    public final TaggedHolder handler;
    public final TaskRunnable requestTask = new TaskRunnable(this, 1);
    public volatile boolean running;
    /** Time between requests; case 0 takes the config's "p" once this is positive. */
    public volatile long intervalMillis = 10800000L;

    public CloudConfigRequester(CellRequestCallback callback) {
        handler = ((ServiceFactory) AppContext.serviceFactory).create(callback, null);
    }

    public static String moduleName() {
        return MODULE;
    }

    /** The module's settings in the server's answer, {"location": {...}}; null when it holds none. */
    public static JSONObject parseResponse(String body) {
        try {
            return new JSONObject(body).optJSONObject(MODULE);
        } catch (Exception e) {
            return null;
        }
    }

    /** Sends the first request now; the following ones run every intervalMillis. */
    public void start() {
        running = true;
        handler.post(requestTask);
    }
}
