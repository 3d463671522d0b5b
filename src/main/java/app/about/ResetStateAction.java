/*
 * Callback that sets an index state to -1 and a float offset state to 0, then returns Unit. Both
 * switch branches do the same, so the variant does not change the result.
 */
package app.about;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;

public final class ResetStateAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MutableIntState indexState;
    public final MutableFloatState offsetState;

    public ResetStateAction(MutableIntState indexState, MutableFloatState offsetState, int variant) {
        this.variant = variant;
        this.indexState = indexState;
        this.offsetState = offsetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // -1 is below every valid list index.
                this.indexState.setIntValue(-1);
                // Both states are written in the same call, so readers see them reset together
                // after it returns.
                this.offsetState.setFloatValue(0.0f);
                return kotlin.Unit.INSTANCE;
            default:
                this.indexState.setIntValue(-1);
                this.offsetState.setFloatValue(0.0f);
                return kotlin.Unit.INSTANCE;
        }
    }
}
