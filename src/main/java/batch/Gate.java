package batch;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import handlers.HandlerProxy;

/** The upload gate: state 0 until start() has made its handler, then 1. */
public class Gate extends queue.UploadQueue {
    public int state;
    public ReentrantReadWriteLock lock;
    public BatchCallback callback;
    public HandlerProxy handler;

    /** Back to state 0 without a handler, as before start(). */
    @Override
    public void stop() {
        lock.writeLock().lock();
        try {
            handler = null;
            state = 0;
        } finally {
            lock.writeLock().unlock();
        }
    }
}
