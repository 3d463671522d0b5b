package app.track;

/**
 * The extra data the location server sent with its last answer that had any; each parse that
 * finds some replaces it.
 */
public final class ExtraDataHolder {
    public static volatile byte[] data;

    private ExtraDataHolder() {
    }
}
