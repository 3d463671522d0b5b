package location.collection;

import app.util.holder.StateHolder;

/**
 * The collection's worker as the collection's resume (InitTask case 5) reaches it: started when
 * not yet, and its collector and uploader (StateHolder kind 8: first the collector, second the
 * uploader) once built.
 */
public abstract class CollectionEngine {
    public volatile StateHolder state;

    public abstract void ensureStarted();
}
