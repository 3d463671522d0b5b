package app.request;

import android.os.Handler;
import android.os.Looper;

/** A worker's handler (app.worker.WorkerHandler) as the network-location client sends to it. */
public abstract class RequestHandler extends Handler {
    protected RequestHandler(Looper looper) {
        super(looper);
    }
}
