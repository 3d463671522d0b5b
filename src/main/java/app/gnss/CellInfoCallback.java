package app.gnss;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A game-rotation-vector sampling session for the heading estimate: its listener keeps the
 * samples (at most 100 a run), its runnable stops the sensor 2 s after the last start, and both
 * run on handler.
 */
public class CellInfoCallback {
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public ArrayList samples = new ArrayList();
    /** The sink registered on the sensor source: a SensorListener of kind 0 on this session. */
    public SensorListener listener = new SensorListener(this, 0);
    /** The delayed stop: a SensorRunnable of kind 2. */
    public SensorRunnable runnable = new SensorRunnable(this, 2);
    /** The engine handler (a TaggedHolder) the sensor events and the tasks run on. */
    public Object handler;
    public volatile boolean running;
    public volatile boolean enabled;
}
