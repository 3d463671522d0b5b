package util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread it makes after the pool index and a running count, so the engine's threads
 * can be told apart in a dump. Threads are daemons: the pool must not hold the process open.
 */
public final class IndexedThreadFactory implements ThreadFactory {
    public final int index;
    public final AtomicInteger count = new AtomicInteger();

    public IndexedThreadFactory(int index) {
        this.index = index;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "locpool-" + index + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
