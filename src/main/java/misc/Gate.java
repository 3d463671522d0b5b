package misc;

/**
 * The GNSS no-move gate: counts fixes that repeat unchanged while the device reports speed, and
 * rejects them once count reaches threshold. lastLocation is the reference fix the next one is
 * compared with; a threshold of 0 or below turns the gate off. The controller reads its state as
 * app.gate.GateState.
 */
public final class Gate extends app.gate.GateState {
    public Gate(int threshold) {
        super(threshold);
    }
}
