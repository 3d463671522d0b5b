/*
 * Singleton measure policy that ignores its child measurables and reports a layout exactly as
 * large as the maximum width and height unpacked from the packed constraints. It declares no
 * alignment lines and hands the layout a placement block built in the same call.
 */
package painter;

import kotlin.collections.MapsKt;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

import java.util.List;

public final class FixedSizeMeasurePolicy extends PackedMeasurePolicy {
    public static final FixedSizeMeasurePolicy instance;

    static {
        instance = new FixedSizeMeasurePolicy();
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        int width = ConstraintsMath.maxWidth(constraints);
        int height = ConstraintsMath.maxHeight(constraints);
        com.stripe.android.ui.core.elements.k placementBlock = new com.stripe.android.ui.core.elements.k(19);
        return measureScope.layout(width, height, MapsKt.emptyMap(), placementBlock);
    }
}
