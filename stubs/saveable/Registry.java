package saveable;

import java.util.Map;

// Stand-in for Compose runtime-saveable's internal SaveableStateRegistryImpl (its value-provider
// map), reached only by library bodies of merged classes; compile-only.
public class Registry {
    public Map<String, Object> callbacks;
}
