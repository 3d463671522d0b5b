package nodes;

/** Flags of the locate request: reuse the last cached fix, ask for high accuracy. */
public class RequestFlags {
    public boolean reuseLast;
    public boolean highAccuracy;
}
