// Stand-in for an internal of a library the build had merged in (kotlinx.serialization's enum
// descriptor builder lambda), reached only by library bodies of merged classes; compile-only: the
// app never takes these paths.
package B6;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public class a_2 implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public a_2(q8.u_2 p0, int p1) { }

    public Unit invoke(ClassSerialDescriptorBuilder p0) { throw new UnsupportedOperationException(); }
}
