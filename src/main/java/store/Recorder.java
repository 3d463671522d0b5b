package store;

import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import handlers.HandlerProxy;
import handlers.Task;

/**
 * Takes collected entries on its looper and keeps them pending until the collector writes them.
 * state is 0 until start() has made its handler, then 1.
 */
public class Recorder {
    public int state;
    public ReentrantReadWriteLock lock;
    public List<Object> pending;
    public Task callback;
    public HandlerProxy handler;

    public Recorder(int state) {
        this.state = state;
    }

    public void handle(Entry entry) {
        if (pending != null) {
            synchronized (pending) {
                pending.add(entry);
            }
        }
    }
}
