package app.worker;

import android.os.HandlerThread;
import android.os.Looper;

import service.CellRequestCallback;

/**
 * A named engine worker thread, and the callback that names its looper. Once stopped, the handler
 * helpers that check {@link #stopped} drop whatever is sent to it.
 */
public class WorkerThread extends CellRequestCallback {
    public final HandlerThread thread;

    public WorkerThread(String name) {
        this(started(new HandlerThread(name)));
    }

    private WorkerThread(HandlerThread thread) {
        super(thread.getLooper());
        this.thread = thread;
    }

    private static HandlerThread started(HandlerThread thread) {
        thread.start();
        return thread;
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
