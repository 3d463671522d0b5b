package request;

/** The network-fix request under the name indoor/outdoor detection (PollingIodDiscern) keeps it by. */
public abstract class TimedCallback extends S4.TimedCallback {
    protected TimedCallback(int kind) {
        super(kind);
    }
}
