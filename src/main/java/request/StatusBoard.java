package request;

import java.util.concurrent.ConcurrentHashMap;

/** The engine's latest status values by name (indoor/outdoor detection puts "iod" here). */
public final class StatusBoard {
    public static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    private StatusBoard() {
    }
}
