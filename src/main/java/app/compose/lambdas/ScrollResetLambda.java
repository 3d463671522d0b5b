/*
 * Resets two captured Compose states when invoked as a Function0. It writes 0 to the float state,
 * stores false in the second state and returns Unit.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollResetLambda implements Function0 {
    public final int kind;

    // State.
    public final MutableFloatState scrollState;
    public final MutableState visibleState;

    public ScrollResetLambda(MutableFloatState scrollState, MutableState visibleState, int kind) {
        this.kind = kind;
        this.scrollState = scrollState;
        this.visibleState = visibleState;
    }

    /**
     * Both branches do the same two writes in the same order, so kind does not change the outcome.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0:
                scrollState.setFloatValue(0.0F);
                Boolean collapsed = false;
                visibleState.setValue(collapsed);
                return Unit.INSTANCE;
            default:
                scrollState.setFloatValue(0.0F);
                Boolean hidden = false;
                visibleState.setValue(hidden);
                return Unit.INSTANCE;
        }
    }
}
