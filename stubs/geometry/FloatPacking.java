package geometry;

// Stand-in for Compose's packing of two floats into one long (an Offset's packed value), reached
// only by the gradient bodies merged into CardPaddingHelper; compile-only.
public final class FloatPacking {
    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
