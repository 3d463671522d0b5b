package app.provider;

// Creates the backing implementation on first access, using double-checked locking.
// Each provider is the location manager of its source, as the signal manager retries it
// (BackgroundTask kind 1).
public abstract class LazyProvider extends manager.BaseLocationManager {
    public final Object lock = new Object();
    /**
     * Volatile, so a thread skipping the lock still sees the fully built object.
     */
    public volatile Object value;

    public final Object get() {
        if(value == null) {
            synchronized(lock) {
                if(value == null) {
                    // Runs at most once. If create() throws, value stays null and the next get()
                    // retries.
                    value = create();
                }
            }
        }

        return value;
    }

    public abstract Object create();

    /** Clients register with the source itself, so the provider keeps no requests of its own. */
    @Override
    public manager.BaseListenerAdapter createAdapter(Object listener, service.CellRequestCallback callback) {
        return null;
    }

    /** With no requests of its own, a retry has nothing to register again here. */
    @Override
    public void onListenersChanged() {
    }
}
