package app.history;

import app.ime.TaggedHolder;
import app.task.TaskRunnable;

import java.io.File;
import java.util.LinkedList;

/**
 * A location history kept in a file: saveTask (TaskRunnable case 11) writes its records, one
 * encoded line each, every minute that they changed, until the history is stopped.
 */
public class LocationHistory {
    public final LinkedList records = new LinkedList();
    public volatile boolean dirty;
    public volatile boolean stopped;
    public final File file;
    public TaggedHolder handler;
    public final TaskRunnable saveTask = new TaskRunnable(this, 11);

    public LocationHistory(File file) {
        this.file = file;
    }
}
