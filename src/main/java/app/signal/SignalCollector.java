package app.signal;

/** A signal collector whose collection round TaskRunnable case 16 runs. */
public interface SignalCollector {
    void collect();
}
