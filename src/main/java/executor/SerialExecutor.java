package executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs tasks in order on at most the given number of daemon threads (one: one at a time). */
public final class SerialExecutor extends ThreadPoolExecutor {
    public SerialExecutor(int threads) {
        super(threads, threads, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), r -> {
            Thread thread = new Thread(r, "SerialExecutor");
            thread.setDaemon(true);
            return thread;
        });
        allowCoreThreadTimeOut(true);
    }
}
