package tracker;

import records.Record;
import tracking.TrackingConfig;

/** The session tracker: one track session at a time, told whether each online request succeeded. */
public class Tracker {
    public boolean running;
    public TrackingConfig config;
    public TrackSession session;
    public int successes;
    public int failures;
    public Record lastRecord;

    public synchronized void onResult(boolean success, Record record) {
        if (success) {
            successes++;
        } else {
            failures++;
        }
        lastRecord = record;
    }
}
