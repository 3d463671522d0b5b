// Stand-in for Compose's LinearGradient (colors, start and end offsets, tile mode), whose
// constructor is internal and whose public factories have mangled names; reached only by the
// library body of a merged helper; compile-only.
package layout;

import java.util.List;

public class LayoutFlow {
    public LayoutFlow(List colors, long start, long end, int tileMode) {
        throw new UnsupportedOperationException();
    }
}
