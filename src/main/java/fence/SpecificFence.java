package fence;

/** A specific fence: its loader, and when its file was last loaded (ms). */
public final class SpecificFence {
    public volatile long lastLoadTime;
    public app.fence.FenceLoader loader;
}
