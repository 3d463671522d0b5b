package app.monitor;

import app.ime.TaggedHolder;
import app.task.TaskRunnable;

/**
 * A ticking status report (TaskRunnable case 2): while running, each tick reports how long the
 * monitor has run, every second in fast mode and every 5 s otherwise; notifyEvent passes a
 * monitor's event on to whoever watches it.
 */
public abstract class StatusMonitor {
    public volatile boolean running;
    public volatile boolean started;
    public boolean fastMode;
    public int elapsedSeconds;
    public TaggedHolder handler;
    public final TaskRunnable tickTask = new TaskRunnable(this, 2);

    public abstract void notifyEvent(int type, int code, Object data);
}
