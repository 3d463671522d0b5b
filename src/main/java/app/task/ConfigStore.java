package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import maps.loader.MapsSupport;
import service.CellRequestCallback;

/**
 * The cloud configuration the config server last sent: one JSON object whose keys are single
 * values ("p", "gllt", ...) or sections ("age", "heartbeat", ...). Readers pass the default that
 * stands when the key is absent or of another type. Tasks scheduled here apply their section on
 * their callback's thread when scheduled and after each update that carries it.
 */
public final class ConfigStore {
    private JSONObject values = new JSONObject();
    private final List<ConfigTask> tasks = new ArrayList<>();
    private final List<CellRequestCallback> callbacks = new ArrayList<>();

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            String text = (String) value;
            if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
                return false;
            }
        }
        return defaultValue;
    }

    public synchronized int getInt(int defaultValue, String key) {
        return (int) getLong(defaultValue, key);
    }

    public synchronized long getLong(long defaultValue, String key) {
        Object value = values.opt(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    public synchronized String getString(String key, String defaultValue) {
        Object value = values.opt(key);
        return value == null || value == JSONObject.NULL ? defaultValue : value.toString();
    }

    /** A section; a section sent as a JSON string is parsed. */
    public synchronized JSONObject getJson(String key, JSONObject defaultValue) {
        Object value = values.opt(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (Exception ignored) {
            }
        }
        return defaultValue;
    }

    /** Sets one value locally, e.g. a default that the engine's own code decides. */
    public synchronized void setValue(int value, String key) {
        try {
            values.put(key, value);
        } catch (Exception e) {
            MapsSupport.logWarningException("CloudConfig", e);
        }
    }

    /**
     * Registers a task for its section: prepares it, then applies it now and after each update
     * that carries the section, on the callback's Looper (or on the caller's thread without one).
     */
    public void schedule(ConfigTask task, CellRequestCallback callback) {
        synchronized (this) {
            tasks.add(task);
            callbacks.add(callback);
        }
        task.prepare();
        post(task, callback);
    }

    /** Takes the values of a server response: each key replaces the stored one. */
    public void update(JSONObject response) {
        List<ConfigTask> due = new ArrayList<>();
        List<CellRequestCallback> dueCallbacks = new ArrayList<>();
        synchronized (this) {
            JSONObject merged = new JSONObject();
            try {
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    merged.put(key, values.get(key));
                }
                for (Iterator<String> keys = response.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    merged.put(key, response.get(key));
                }
            } catch (Exception e) {
                MapsSupport.logWarningException("CloudConfig", e);
                return;
            }
            values = merged;
            for (int i = 0; i < tasks.size(); i++) {
                if (response.has(tasks.get(i).section)) {
                    due.add(tasks.get(i));
                    dueCallbacks.add(callbacks.get(i));
                }
            }
        }
        for (int i = 0; i < due.size(); i++) {
            post(due.get(i), dueCallbacks.get(i));
        }
    }

    private static void post(ConfigTask task, CellRequestCallback callback) {
        Object looper = callback == null ? null : callback.target;
        if (looper instanceof Looper) {
            new Handler((Looper) looper).post(task);
        } else {
            task.run();
        }
    }

    @Override
    public synchronized String toString() {
        return values.toString();
    }

    /** getInt and getJson under the names the GNSS signal collector and the restrictor read by. */
    public int f0(int defaultValue, String key) {
        return getInt(defaultValue, key);
    }

    public JSONObject i0(String key, JSONObject defaultValue) {
        return getJson(key, defaultValue);
    }
}
