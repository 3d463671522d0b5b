package app.worker;

import android.os.Looper;

import app.event.EventRouter;
import app.gnss.TunnelModel;
import app.ime.TaggedHolder;
import app.messages.QueuedMessage;

import core.AppContext;

import service.CellRequestCallback;
import service.ServiceFactory;

import java.util.ArrayList;

/**
 * A worker thread's body. Kind 28 is the upload tunnels' ("UpTunnelWorkThread"): on its own looper
 * the model takes the tunnels (config, a TunnelGroup) and a handler whose messages go to the
 * tunnels' router (app.event.EventRouter), and the messages queued before it existed are sent.
 */
public final class WorkerTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object config;

    public WorkerTask(int kind, Object target, Object config, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.config = config;
    }

    @Override
    public void run() {
        if (kind != 28) {
            return;
        }
        Looper.prepare();
        TunnelModel model = (TunnelModel) target;
        CellRequestCallback looper = new CellRequestCallback(Looper.myLooper());
        model.session = looper;
        model.executor = config;
        TaggedHolder handler = ((ServiceFactory) AppContext.serviceFactory).create(looper, new EventRouter(model));
        synchronized (model.lock) {
            model.listener = handler;
            for (Object o : (ArrayList) model.pending) {
                QueuedMessage m = (QueuedMessage) o;
                handler.sendWithArgs(m.obj, m.what, m.arg1, m.arg2);
            }
            ((ArrayList) model.pending).clear();
        }
        Looper.loop();
    }
}
