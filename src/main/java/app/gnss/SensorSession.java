package app.gnss;

import java.util.ArrayList;

/**
 * The game-rotation-vector session under the algorithm manager's name, with the thread that its
 * handler runs on (TaggedWrapper kind 17); the manager's start sets its members under the names
 * below (active, listeners, task, sensorListener).
 */
public final class SensorSession extends CellInfoCallback {
    public final int kind;
    public Thread worker;

    public SensorSession(int kind) {
        this.kind = kind;
    }

    public boolean getActive() {
        return running;
    }

    public void setActive(boolean active) {
        running = active;
    }

    public ArrayList<Object> getListeners() {
        return samples;
    }

    public void setListeners(ArrayList<Object> listeners) {
        samples = listeners;
    }

    public SensorRunnable getTask() {
        return runnable;
    }

    public void setTask(SensorRunnable task) {
        runnable = task;
    }

    public SensorListener getSensorListener() {
        return listener;
    }

    public void setSensorListener(SensorListener sensorListener) {
        listener = sensorListener;
    }
}
