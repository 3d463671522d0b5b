package app.job;

/**
 * A running job that can be called off.
 */
public interface Cancellable {
    void cancel();
}
