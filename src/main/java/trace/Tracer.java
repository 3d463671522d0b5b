package trace;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Marks points of the locate flow by a short code ("nrfl" first fix, "nrcl" online, "nllc" cache
 * hit) with the time they were last passed.
 */
public final class Tracer {
    public static final Tracer shared = new Tracer();

    private final ConcurrentHashMap<String, Long> marks = new ConcurrentHashMap<>();

    public void mark(String code) {
        marks.put(code, System.currentTimeMillis());
    }
}
