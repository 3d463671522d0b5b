package tracker;

import java.util.ArrayList;
import java.util.List;

import records.Record;
import tracking.TrackingConfig;

/** A running track: the records added since it started, snapshotted into one record on request. */
public class TrackSession {
    public final TrackingConfig config;
    private final List<byte[]> points = new ArrayList<>();
    private boolean started;

    public TrackSession(TrackingConfig config) {
        this.config = config;
    }

    public void start() {
        started = true;
    }

    public synchronized void add(byte[] point) {
        if (started && point != null) {
            if (points.size() >= config.maxRecords) {
                points.remove(0);
            }
            points.add(point);
        }
    }

    /** The points so far, concatenated, as one record of type 1. */
    public synchronized Record snapshot() {
        int size = 0;
        for (byte[] point : points) {
            size += point.length;
        }
        byte[] data = new byte[size];
        int pos = 0;
        for (byte[] point : points) {
            System.arraycopy(point, 0, data, pos, point.length);
            pos += point.length;
        }
        return new Record(1, data);
    }
}
