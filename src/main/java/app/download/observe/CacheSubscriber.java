package app.download.observe;

/**
 * Subscribes a caching client to the hub's cache topic; owner is the client whose cache the
 * topic's events concern.
 */
public final class CacheSubscriber {
    public final Object owner;

    public CacheSubscriber(Object owner) {
        this.owner = owner;
    }
}
