package app.gnss;

/**
 * The game-rotation-vector session under the algorithm manager's name, with the thread that its
 * handler runs on (TaggedWrapper kind 17).
 */
public final class SensorSession extends CellInfoCallback {
    public Thread worker;
}
