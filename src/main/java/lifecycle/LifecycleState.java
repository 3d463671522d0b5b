package lifecycle;

/** Whether a part of the engine is active in its host's lifecycle (the collection's service). */
public final class LifecycleState {
    public volatile boolean active;
}
