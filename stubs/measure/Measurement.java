package measure;

// Stand-in for ConstraintLayout core's BasicMeasure.Measure with behaviours as R8 ordinals (ordinal
// + 1), reached only by library bodies of merged classes; compile-only.
public class Measurement {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean measuredNeedsSolverPass;
    public int measureStrategy;
}
