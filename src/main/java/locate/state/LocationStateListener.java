/*
 * Callback type that reports whether its implementer is currently running.
 */
package locate.state;

public interface LocationStateListener {
    boolean isRunning();
}
