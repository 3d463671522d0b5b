package handlers;

import android.os.Handler;
import android.os.Message;

import storage.SqlDatabase;
import store.Entry;
import store.Recorder;

/**
 * A callback bound to one engine object, kind saying which: 12 the collector's business callback,
 * 13 the collection database's open callback, 14 the recorder's message callback, 17 the upload
 * gate's message callback, 7 a frame-callback provider's task.
 */
public class Task implements Runnable, Handler.Callback, SqlDatabase.OpenCallback {
    public final Object target;
    public final int kind;

    public Task(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 1 carries one collected entry to the recorder on its own looper.
        if (kind == 14 && msg.what == 1 && msg.obj instanceof Entry) {
            ((Recorder) target).handle((Entry) msg.obj);
            return true;
        }
        return false;
    }

    @Override
    public void onOpen(SqlDatabase database) {
    }
}
