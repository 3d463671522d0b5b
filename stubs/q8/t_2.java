// Stand-in for an internal of kotlinx.serialization (its enum descriptor), which the build had
// merged in; reached only by library bodies of merged classes; compile-only: the app never takes
// these paths.
package q8;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public class t_2 implements SerialDescriptor {
    public t_2(String p0, int p1) { }

    public void k(String p0, boolean p1) { throw new UnsupportedOperationException(); }

    public String getSerialName() { throw new UnsupportedOperationException(); }
    public SerialKind getKind() { throw new UnsupportedOperationException(); }
    public boolean isNullable() { throw new UnsupportedOperationException(); }
    public boolean isInline() { throw new UnsupportedOperationException(); }
    public int getElementsCount() { throw new UnsupportedOperationException(); }
    public List<Annotation> getAnnotations() { throw new UnsupportedOperationException(); }
    public String getElementName(int p0) { throw new UnsupportedOperationException(); }
    public int getElementIndex(String p0) { throw new UnsupportedOperationException(); }
    public List<Annotation> getElementAnnotations(int p0) { throw new UnsupportedOperationException(); }
    public SerialDescriptor getElementDescriptor(int p0) { throw new UnsupportedOperationException(); }
    public boolean isElementOptional(int p0) { throw new UnsupportedOperationException(); }
}
