package app.flush;

import app.ime.TaggedHolder;
import app.task.TaskRunnable;

/**
 * Schedules the uploader's flush (TaskRunnable case 15 through its phone-state router) on the
 * uploader's handler; a paused flusher schedules none.
 */
public final class Flusher {
    public final uploader.ExceptionHolder owner;
    public volatile boolean paused;

    public Flusher(uploader.ExceptionHolder owner) {
        this.owner = owner;
    }

    public void scheduleFlush(long delayMillis) {
        TaggedHolder handler = (TaggedHolder) owner.taggedHolder;
        if (!paused && handler != null && owner.router != null) {
            handler.postTaskDelayed(delayMillis, new TaskRunnable(owner.router, 15));
        }
    }
}
