package app.task;

/**
 * Applies one section of the cloud configuration. A task is handed to
 * {@link ConfigStore#schedule}; it is prepared once there and {@link #apply()} runs on the
 * callback's thread then and again each time an update brings its section.
 */
public abstract class ConfigTask implements Runnable {
    /** The name of the section this task reads, e.g. "age" or "heartbeat". */
    public final String section;

    public ConfigTask(String section) {
        this.section = section;
    }

    /** Reads the section from {@link CloudSettings#instance} and applies it to the target. */
    public abstract void apply();

    /** Runs once when the task is scheduled, before the first apply. */
    public void prepare() {
    }

    @Override
    public final void run() {
        apply();
    }
}
