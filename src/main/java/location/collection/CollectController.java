package location.collection;

import app.cache.FenceRegistry;

import java.util.function.Consumer;

/**
 * Runs the collection for GnssService: start() builds the collection manager with the registry,
 * and restart(), after the cloud config changed a switch of the registry, builds it again. It is
 * the CollectionManager that the collection's resume (InitTask case 5) reads: enabled once
 * started, and its worker the engine.
 */
public class CollectController extends CollectionManager implements Consumer<Object> {
    public final int kind;
    public volatile boolean started;
    public CollectionManager manager;

    public CollectController(int kind) {
        super(null);
        this.kind = kind;
    }

    public synchronized void start(FenceRegistry registry) {
        this.registry = registry;
        started = true;
        registry.started = true;
        manager = new CollectionManager(registry);
        engine = manager;
        enabled = true;
        manager.start();
    }

    /** StateHolder.startCollection's start, with the registry. */
    @Override
    public void accept(Object registry) {
        start((FenceRegistry) registry);
    }

    public synchronized void restart() {
        if (manager != null) {
            manager.stop();
        }
        manager = new CollectionManager(registry);
        engine = manager;
        manager.start();
    }
}
