package sources;

import offline.OfflineEngine;

/**
 * Where the offline engine's data comes from, and (kind 24, owned by an engine) the training run
 * that the engine starts on its own thread in mode 8.
 */
public class OfflineSource implements Runnable {
    public final Object owner;
    public final int kind;
    public volatile boolean available = true;
    /** The lookup level the source's data supports. */
    public volatile int level;

    public OfflineSource(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public int level() {
        return level;
    }

    public boolean isAvailable() {
        return available;
    }

    /** The training run: marks the engine trained once its learned fixes are in place. */
    @Override
    public void run() {
        if (owner instanceof OfflineEngine) {
            OfflineEngine engine = (OfflineEngine) owner;
            synchronized (engine) {
                engine.state = 1;
            }
        }
    }
}
