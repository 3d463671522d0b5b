package app.worker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.location.message.MessageHandler;

/**
 * The Handler on an engine worker's looper; each message is handed, unpacked, to its
 * {@link MessageHandler}.
 */
public class WorkerHandler extends app.request.RequestHandler {
    private final MessageHandler target;

    public WorkerHandler(Looper looper, MessageHandler target) {
        super(looper);
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        if (target != null) {
            target.handleMessage(msg.obj, msg.what, msg.arg1, msg.arg2);
        }
    }
}
