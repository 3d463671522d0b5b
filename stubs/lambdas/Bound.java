package lambdas;

// Stand-in for Compose's internal CanvasDrawScope drawContext transform (asDrawTransform), reached
// only by library bodies of merged classes; compile-only.
public class Bound {
    public Bound(Object owner, int kind) {
    }
}
