package app.registry;

import java.util.Collections;
import java.util.List;

// Stand-in for internals of the Compose runtime (the private snapshot lock and apply-observer list
// of SnapshotKt), reached only by library bodies of merged classes; compile-only.
public final class CallbackRegistry {
    public static final Object lock = new Object();
    public static List callbacks = Collections.emptyList();

    private CallbackRegistry() {
    }
}
