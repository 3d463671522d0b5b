package looper;

import android.os.Handler;

import handlers.HandlerProxy;

/** Makes the engine's threads and handlers. */
public class ThreadMaker {
    public Thread newThread(String name, int priority, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
        return thread;
    }

    /** A handler on looperRef's looper that hands each message to callback (none when null). */
    public HandlerProxy newHandler(LooperRef looperRef, Handler.Callback callback) {
        return new HandlerProxy(looperRef, callback);
    }
}
