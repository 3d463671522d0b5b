package app.lock;

/** The lock the engine's scans are reset under (InitTask case 5). */
public final class LockHolder {
    public static final Object lock = new Object();

    private LockHolder() {
    }
}
