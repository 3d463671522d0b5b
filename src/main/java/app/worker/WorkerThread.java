package app.worker;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * A named engine worker thread. Once stopped, the handler helpers that check {@link #stopped}
 * drop whatever is sent to it.
 */
public class WorkerThread {
    public final HandlerThread thread;
    public volatile boolean stopped;

    public WorkerThread(String name) {
        thread = new HandlerThread(name);
        thread.start();
    }

    public Looper getLooper() {
        return thread.getLooper();
    }

    /** Marks the worker stopped, then lets its looper finish the messages already due. */
    public void stop() {
        stopped = true;
        thread.quitSafely();
    }
}
