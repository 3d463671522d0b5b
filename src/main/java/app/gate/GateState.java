package app.gate;

/**
 * The state of the GNSS no-move gate, under the name the controller reads it by: the threshold of
 * repeated moving fixes, how many have repeated so far and the reference fix.
 */
public class GateState {
    public final int threshold;
    public int count;
    public Object lastLocation;

    public GateState(int threshold) {
        this.threshold = threshold;
    }
}
