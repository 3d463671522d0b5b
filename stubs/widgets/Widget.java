package widgets;

// Stand-in for ConstraintLayout core's ConstraintWidget with behaviours as R8 ordinals, reached only
// by library bodies of merged classes; compile-only.
public class Widget {
    public int[] behaviors = new int[2];
    public int[] matchDefaults = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int minWidth;
    public int minHeight;

    public int currentWidth() {
        throw new UnsupportedOperationException();
    }

    public int currentHeight() {
        throw new UnsupportedOperationException();
    }

    public void applyWidth(int width) {
        throw new UnsupportedOperationException();
    }

    public void applyHeight(int height) {
        throw new UnsupportedOperationException();
    }

    public void applyBaseline(int baseline) {
        throw new UnsupportedOperationException();
    }
}
