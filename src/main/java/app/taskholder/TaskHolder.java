package app.taskholder;

import app.task.TaskRunner;

/** The task that waits for the collection to resume (InitTask case 5 posts it), or null. */
public final class TaskHolder {
    public static volatile TaskRunner pendingTask;

    private TaskHolder() {
    }
}
