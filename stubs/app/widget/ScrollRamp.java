// Stand-in for androidx.core's AutoScrollHelper.ClampedScroller (private), reached only by library
// bodies of merged classes; compile-only.
package app.widget;

public class ScrollRamp {
    public long startTime;
    public long stopTime;
    public long deltaTime;
    public float stopValue;
    public int rampDownDuration;
    public float targetVelocityY;

    public float getValueAt(long currentTime) {
        throw new UnsupportedOperationException();
    }
}
