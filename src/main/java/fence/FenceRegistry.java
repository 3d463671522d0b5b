package fence;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The outdoor manager's fence module: its specific fence (null until one is set up), and the
 * specific fences' locators by tag, which the background task stops when it comes to the front.
 */
public final class FenceRegistry {
    public static final ConcurrentHashMap locators = new ConcurrentHashMap();
    public volatile SpecificFence specificFence;
}
