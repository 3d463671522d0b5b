package app.os;

/** The handler factory's thread maker, as the GNSS algorithms start their worker threads by it. */
public interface WorkerThreadFactory {
    default Thread createThread(String name, int priority, Runnable body) {
        return env.Services.threads.newThread(name, priority, body);
    }

    /**
     * A looper thread that hands its looper to body once prepared, as the GNSS algorithms' thread
     * sets the algorithm manager up on it (app.event.EventRouter's onComplete).
     */
    default Thread createThread(String name, int priority, app.callback.ResultCallback body) {
        return createThread(name, priority, () -> {
            android.os.Looper.prepare();
            body.onComplete(new service.CellRequestCallback(android.os.Looper.myLooper()));
            android.os.Looper.loop();
        });
    }
}
