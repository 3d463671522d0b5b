package codec;

/**
 * Cell codes of collection uploads: a cell's two identity numbers (area and cell id) packed into
 * one long, then folded to an int. The class is also the lock around the BSSID code table.
 */
public final class FormComposables {
    private FormComposables() {
    }

    public static long packCoordinates(int area, int cellId) {
        return ((long) area << 32) | (cellId & 0xFFFFFFFFL);
    }

    public static int compressCoordinates(long packed) {
        return (int) (packed ^ (packed >>> 32));
    }
}
