package painter;

import collections.EmptyMap;

import layout.MeasurePolicyImpl;
import layout.MeasureResult;
import layout.MeasureScope;

import measure.Constraints;

import java.util.List;

/**
 * Layout policy that ignores its measurables and always takes the maximum width and height the
 * constraints allow.
 */
public final class FixedSizeMeasurePolicy implements MeasurePolicyImpl {
    public static final FixedSizeMeasurePolicy instance;

    static {
        instance = new FixedSizeMeasurePolicy();
    }

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope measureScope, List list, long constraints) {
        int width = Constraints.maxWidth(constraints);
        int height = Constraints.maxHeight(constraints);
        com.stripe.android.ui.core.elements.k placementBlock = new com.stripe.android.ui.core.elements.k(19);
        return measureScope.layout(width, height, EmptyMap.INSTANCE, placementBlock);
    }
}
