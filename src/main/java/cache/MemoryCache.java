package cache;

import java.util.ArrayList;
import java.util.List;

/** Records kept in memory until they are written or uploaded. */
public class MemoryCache {
    public final List<Object> items = new ArrayList<>();
}
