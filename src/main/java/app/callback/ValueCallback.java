package app.callback;

import app.location.message.MessageHandler;

/**
 * Receives an applied value together with three int arguments; any return is dropped.
 */
public interface ValueCallback extends MessageHandler {
    void update(Object applied, int apply, int applyReverse, int clear);

    /** A handler's message: the same four values, handed to update. */
    @Override
    default void handleMessage(Object obj, int what, int arg1, int arg2) {
        update(obj, what, arg1, arg2);
    }
}
