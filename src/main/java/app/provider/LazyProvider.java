package app.provider;

// Creates the backing implementation on first access, using double-checked locking.
public abstract class LazyProvider {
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
}
