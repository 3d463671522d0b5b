package app.download.cache;

import java.util.LinkedHashMap;
import java.util.Map;

import app.download.HttpResponse;
import app.download.RequestParams;

/**
 * Memory cache of HTTP responses, keyed by a request's key and parameters. It holds at most
 * {@link #MAX_ENTRIES} responses and drops the least recently used first.
 */
public final class ResponseCache {
    static final int MAX_ENTRIES = 32;

    public volatile boolean enabled = true;

    private final LinkedHashMap<String, HttpResponse> entries =
            new LinkedHashMap<String, HttpResponse>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, HttpResponse> eldest) {
                    return size() > MAX_ENTRIES;
                }
            };

    public synchronized HttpResponse lookup(RequestParams request) {
        String key = keyOf(request);
        return key == null ? null : entries.get(key);
    }

    public synchronized void store(HttpResponse response, RequestParams request) {
        String key = keyOf(request);
        if (key != null && response != null) {
            entries.put(key, response);
        }
    }

    public synchronized void clear() {
        entries.clear();
    }

    private static String keyOf(RequestParams request) {
        if (request == null || request.key == null) {
            return null;
        }
        return request.key + "?" + request.params;
    }
}
