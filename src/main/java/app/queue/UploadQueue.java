package app.queue;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.dispatch.TaggedWrapper;
import app.transfer.SizeEstimator;

import service.CellRequestCallback;

/**
 * Items waiting to be written for upload. add may be called from any thread; the consumer gets
 * them in the order they came, on the looper the queue was started with.
 */
public final class UploadQueue {
    private final ArrayList<SizeEstimator> items = new ArrayList<>();
    private TaggedWrapper consumer;
    private CellRequestCallback callback;
    private volatile Handler handler;
    private final Runnable flush = new Runnable() {
        @Override
        public void run() {
            ArrayList<SizeEstimator> batch;
            synchronized (items) {
                if (items.isEmpty()) {
                    return;
                }
                batch = new ArrayList<>(items);
                items.clear();
            }
            consumer.consume(batch);
        }
    };

    public void start(TaggedWrapper consumer, CellRequestCallback callback) {
        this.consumer = consumer;
        this.callback = callback;
        this.handler = new Handler((Looper) callback.target);
    }

    /** Items added before start, or after the looper's thread stopped, wait in the queue. */
    public void add(SizeEstimator item) {
        synchronized (items) {
            items.add(item);
        }
        if (handler != null && !callback.stopped) {
            handler.post(flush);
        }
    }

    /** add, under the name the tunnels' router uses. */
    public void post(SizeEstimator item) {
        add(item);
    }

    /** Drops what waits, unconsumed. */
    public void clear() {
        synchronized (items) {
            items.clear();
        }
    }

    /** Drops what waits and the consumer run already posted. */
    public void cancel() {
        clear();
        if (handler != null) {
            handler.removeCallbacks(flush);
        }
    }
}
