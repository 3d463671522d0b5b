package app.throttle;

/**
 * Counts the scans asked for since lastTime; TaskRunnable case 13 clears the count when the
 * throttle's period ends and restarts the scan that the subclass throttles.
 */
public abstract class ScanThrottle {
    public int count;
    public long lastTime;
    public boolean busy;

    public abstract void restart();
}
