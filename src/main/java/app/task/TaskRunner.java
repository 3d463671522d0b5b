package app.task;

import app.ime.TaggedHolder;

/** A task and the handler it runs on; scheduled once it was posted (InitTask case 5). */
public final class TaskRunner {
    public final TaggedHolder holder;
    public final Runnable task;
    public boolean scheduled;

    public TaskRunner(TaggedHolder holder, Runnable task) {
        this.holder = holder;
        this.task = task;
    }
}
