package app.task;

/**
 * The one cloud configuration of the engine. Callers reach it under three names, all the same
 * store: {@link #instance} for section reads and scheduling, {@link #store} and {@link #config}
 * for single values.
 */
public final class CloudSettings {
    public static final ConfigStore instance = new ConfigStore();
    public static final ConfigStore store = instance;
    public static final ConfigStore config = instance;
    public static final ConfigStore a = instance;

    private CloudSettings() {
    }
}
