package app.host;

import app.monitor.StatusMonitor;

/**
 * The holder of a status monitor whose pending stop TaskRunnable case 27 runs: the monitor, if
 * started, gets event 3 (code 2) and the stop is no longer pending.
 */
public abstract class MonitorHost {
    public StatusMonitor monitor;
    public volatile boolean pending;
}
