package env;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The engine's statistics: event counters by code, raw records queued for upload, and a listener
 * told when requests come too often.
 */
public final class Stats {
    public interface Listener {
        void alert();
    }

    public static volatile Listener listener;

    private static final ConcurrentHashMap<Integer, AtomicInteger> counts = new ConcurrentHashMap<>();
    private static final List<byte[]> raw = new ArrayList<>();

    private Stats() {
    }

    public static void count(int code) {
        counts.computeIfAbsent(code, c -> new AtomicInteger()).incrementAndGet();
    }

    public static int get(int code) {
        AtomicInteger count = counts.get(code);
        return count == null ? 0 : count.get();
    }

    /** Queues one raw record under its code (the code leads the queued bytes as four bytes). */
    public static void uploadRaw(int code, byte[] data) {
        byte[] record = new byte[data.length + 4];
        record[0] = (byte) (code >> 24);
        record[1] = (byte) (code >> 16);
        record[2] = (byte) (code >> 8);
        record[3] = (byte) code;
        System.arraycopy(data, 0, record, 4, data.length);
        synchronized (raw) {
            raw.add(record);
        }
    }
}
