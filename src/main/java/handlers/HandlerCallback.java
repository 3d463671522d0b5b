package handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The engine's worker handler: runs on the looper it is given and hands each message to the
 * callback, when one is set.
 */
public class HandlerCallback extends Handler {
    public final Handler.Callback callback;

    public HandlerCallback(Looper looper, Handler.Callback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
