package batch;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import handlers.HandlerProxy;

/** The upload gate: state 0 until start() has made its handler, then 1. */
public class Gate {
    public int state;
    public ReentrantReadWriteLock lock;
    public BatchCallback callback;
    public HandlerProxy handler;
}
