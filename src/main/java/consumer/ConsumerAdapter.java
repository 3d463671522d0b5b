package consumer;

/**
 * The offline engine's use-count policy: each use of an offline AP or cell adds the increment to
 * its frequency, and a periodic decay multiplies every frequency by the scale factor (the SQL casts
 * the product to int, so 0.5 turns 5 into 2).
 */
public final class ConsumerAdapter {
    public volatile int incrementValue = 1;
    public volatile double scaleFactor = 0.5;

    public int getIncrementValue() {
        return incrementValue;
    }

    public double getScaleFactor() {
        return scaleFactor;
    }
}
