// Stands in for the location engine's native GNSS tracking (algorithm type 2, run by the RTK
// library that is not part of this build): it tracks nothing and reports no fix.
package tracker;

public final class TrackerState {
    public final int type;

    public TrackerState(int type) {
        this.type = type;
    }

    public static void process(gnss.assist.Timeout request) {
    }
}
