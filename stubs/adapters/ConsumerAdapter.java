// Stand-in for an R8-merged lambda holder of library bodies (here Material's
// CancelableFontCallback.ApplyFont, whose target is the CollapsingTextHelper); compile-only.
package adapters;

public class ConsumerAdapter {
    public final Object target;
    public final int kind;

    public ConsumerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
