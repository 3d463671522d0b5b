// Stand-in for Compose's boxed Velocity (androidx.compose.ui.unit.Velocity), whose box
// constructor Java can't reach; reached only by library bodies of merged classes; compile-only.
package d1;

public final class o_2 {
    public final long packedValue;

    public o_2(long packedValue) {
        this.packedValue = packedValue;
    }
}
