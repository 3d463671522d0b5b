package holder;

/**
 * A pool of reusable objects that its owner fills and drains (SensorInterpolator keeps its free
 * samples in queue); kind says what it pools and shared whether several threads use it.
 */
public final class DeferredCall {
    public final int kind;
    public final boolean shared;
    public Object queue;

    public DeferredCall(int kind, boolean shared) {
        this.kind = kind;
        this.shared = shared;
    }
}
