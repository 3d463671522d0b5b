package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs one-off engine jobs (such as the cloud config request) off the engine's looper, on daemon
 * threads so that they never keep the process alive.
 */
public final class BackgroundExecutor {
    private static volatile ExecutorService executor;

    private BackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        if (executor == null) {
            synchronized (BackgroundExecutor.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool(runnable -> {
                        Thread thread = new Thread(runnable, "engine-background");
                        thread.setDaemon(true);
                        return thread;
                    });
                }
            }
        }
        executor.execute(task);
    }
}
