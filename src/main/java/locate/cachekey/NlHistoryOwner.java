package locate.cachekey;

import android.os.Looper;

import app.event.EventRouter;
import app.gnss.TunnelModel;

/**
 * The upload tunnels' last teardown step (kind 4), which their router (app.event.EventRouter, type
 * 13) posts on the tunnels' worker thread once the timers and queues are stopped: the model lets go
 * of the worker, so that later messages wait in its pending list, and the thread's looper ends.
 */
public class NlHistoryOwner implements Runnable {
    public final Object target;
    public final int kind;

    public NlHistoryOwner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            TunnelModel model = (TunnelModel) ((EventRouter) target).target;
            synchronized (model.lock) {
                model.listener = null;
            }
            Looper looper = Looper.myLooper();
            if (looper != null) {
                looper.quitSafely();
            }
        }
    }
}
