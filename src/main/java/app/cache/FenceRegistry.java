package app.cache;

import lifecycle.LifecycleState;
import location.collection.CollectConfig;
import location.collection.CollectState;
import tracking.TrackingConfig;

import java.util.ArrayList;
import java.util.List;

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

    private static volatile FenceRegistry instance;
    /** What the device sees for the fences: the last cell scan's cells. */
    public volatile List cells = new ArrayList();
    /** The serving cell, if any, and the access points of the last Wi-Fi scan. */
    public volatile List items = new ArrayList();

    /** The one registry the cell and Wi-Fi listeners hand what each scan saw. */
    public static FenceRegistry getInstance() {
        if (instance == null) {
            synchronized (FenceRegistry.class) {
                if (instance == null) {
                    instance = new FenceRegistry(2);
                }
            }
        }
        return instance;
    }

    public void put(List cellList) {
        cells = cellList != null ? new ArrayList(cellList) : new ArrayList();
    }

    public void update(List seen) {
        items = seen != null ? new ArrayList(seen) : new ArrayList();
    }

    public FenceRegistry(int kind) {
        this.kind = kind;
    }

    /** The GNSS session's registry, which holds only its fence loader and areas. */
    public FenceRegistry() {
        this(0);
    }
}
