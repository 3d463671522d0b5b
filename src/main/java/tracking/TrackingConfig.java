package tracking;

/** Settings of a tracking or collection session. */
public class TrackingConfig {
    public long intervalMillis = 1000L;
    public int maxRecords = 100;
}
