package app.cache;

import lifecycle.LifecycleState;
import location.collection.CollectConfig;
import location.collection.CollectState;
import tracking.TrackingConfig;

/**
 * The collection's registry (kind 2): its config and state, which the cloud config's "c" section
 * sets, the lifecycle of its service, and whether it is active and started. It is the tracking
 * config that the collector (StateHolder kind 8) is built with. The GNSS controller keeps its
 * fence loader and the fence it is in here too.
 */
public class FenceRegistry extends TrackingConfig {
    public final int kind;
    /** A CollectConfig. */
    public final Object config = new CollectConfig();
    /** A CollectState. */
    public final Object state = new CollectState();
    /** A LifecycleState. */
    public final Object lifecycle = new LifecycleState();
    public volatile boolean active;
    public volatile boolean started;
    /** The GNSS controller's fence role: the fence loader, its area tracker, the fence it is in. */
    public Object loader;
    public Object tracker;
    public volatile boolean handled;
    public Object currentFence;

    public FenceRegistry(int kind) {
        this.kind = kind;
    }

    /** The GNSS session's registry, which holds only its fence loader and areas. */
    public FenceRegistry() {
        this(0);
    }
}
