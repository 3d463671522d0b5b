package dispatch;

import sensor.SensorLocator;

/**
 * A task posted to an engine handler with an int argument; kind 4 applies a sensor mode to its
 * SensorLocator on that handler's thread.
 */
public final class TaggedTask implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public TaggedTask(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            SensorLocator.applyMode((SensorLocator) target, value);
        }
    }
}
