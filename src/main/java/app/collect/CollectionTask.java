package app.collect;

import location.collection.CollectionManager;

/** The collection's callback under the name TaskRunnable case 5 reads: its manager. */
public abstract class CollectionTask {
    public final CollectionManager manager;

    public CollectionTask(CollectionManager manager) {
        this.manager = manager;
    }
}
