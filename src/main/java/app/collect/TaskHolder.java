package app.collect;

/**
 * A phone-state router under the name TaskRunnable cases 15 and 17 read: value is its target (the
 * uploader to flush, the scanner to update).
 */
public abstract class TaskHolder {
    public final Object value;

    public TaskHolder(Object value) {
        this.value = value;
    }
}
