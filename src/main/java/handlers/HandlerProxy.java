package handlers;

import android.os.Handler;
import android.os.Message;

import looper.LooperRef;

/**
 * The engine's handler wrapper. Built on a looper it posts and sends there, with inner holding the
 * LooperRef. Built as a pair it only carries inner (the handler to use) and payload (the runnable
 * or callback to run on it), e.g. a request timeout.
 */
public class HandlerProxy {
    public Object inner;
    public Object payload;
    private final Handler handler;

    public HandlerProxy(LooperRef looperRef, Handler.Callback callback) {
        this.inner = looperRef;
        this.handler = new HandlerCallback(looperRef.looper, callback);
    }

    public HandlerProxy(Object inner, Object payload) {
        this.inner = inner;
        this.payload = payload;
        this.handler = null;
    }

    public void cancel(Runnable runnable) {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public void postDelayed(long delayMillis, Runnable runnable) {
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public void sendEmpty(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    public void send(int what, Object obj) {
        if (handler != null) {
            Message.obtain(handler, what, obj).sendToTarget();
        }
    }
}
