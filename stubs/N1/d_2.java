// Stand-in for androidx.customview's ViewDragHelper under its merged obfuscated name (its
// continueSettling), reached only by a library body of a merged class; compile-only.
package N1;

public class d_2 {
    public boolean f() {
        throw new UnsupportedOperationException();
    }
}
