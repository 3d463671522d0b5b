package service;

import android.os.Looper;

import app.callback.ServiceToken;
import app.ime.TaggedHolder;
import app.location.message.MessageHandler;
import app.worker.WorkerHandler;

/**
 * Makes the engine's handlers: each posts to the looper of the callback it is made for and hands
 * its messages, unpacked, to the given MessageHandler (none for a handler that only runs tasks).
 * A handler stops taking work once its callback is stopped.
 */
public class ServiceFactory implements ServiceToken, app.callback.ServiceFactory, app.service.ServiceFactory,
        services.ServiceFactory, app.os.WorkerThreadFactory {
    /** The kind of the TaggedHolders that play the handler role. */
    public static final int HANDLER_KIND = 11;

    /** The callback of each looper this factory made a handler on. */
    private final java.util.Map<Looper, CellRequestCallback> callbacks = new java.util.concurrent.ConcurrentHashMap<>();

    public TaggedHolder create(CellRequestCallback callback, MessageHandler handler) {
        callbacks.putIfAbsent((Looper) callback.target, callback);
        WorkerHandler workerHandler = new WorkerHandler((Looper) callback.target, handler);
        return new TaggedHolder(HANDLER_KIND, workerHandler, callback);
    }

    /** create under the name IOD's second variant calls it by. */
    public TaggedHolder init(CellRequestCallback callback, MessageHandler handler) {
        return create(callback, handler);
    }

    @Override
    public TaggedHolder obtain(app.callback.CellRequestCallback callback, MessageHandler handler) {
        return create((CellRequestCallback) callback, handler);
    }

    @Override
    public TaggedHolder create(CellRequestCallback callback, Object handler) {
        return create(callback, (MessageHandler) handler);
    }

    @Override
    public TaggedHolder createHandler(services.CellRequestCallback callback, MessageHandler handler) {
        return create((CellRequestCallback) callback, handler);
    }

    @Override
    public services.CellRequestCallback currentCallback() {
        Looper looper = Looper.myLooper();
        return looper == null ? null : callbacks.get(looper);
    }
}
