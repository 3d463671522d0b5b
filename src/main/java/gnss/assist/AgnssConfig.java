package gnss.assist;

/**
 * Settings of the soft A-GNSS requests, set from the cloud config: the least time between two
 * solves, the solve mode (6 only after five steady epochs, 4 until then) and the report mode
 * (0 only when the solver asks, 1 always, 2 always with the observations).
 */
public final class AgnssConfig {
    public static volatile long requestIntervalMs = 1000L;
    public static volatile int requestMode = 4;
    public static volatile int reportMode = 0;

    private AgnssConfig() {
    }
}
