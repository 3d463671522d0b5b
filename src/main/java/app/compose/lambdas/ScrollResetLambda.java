package app.compose.lambdas;

import B7.A_2;

import X.Z_2;
import X.c0_2;
import X.g0_2;

public final class ScrollResetLambda implements Q7.a_2 {
    public final int kind;

    // State.
    public final Z_2 scrollState;
    public final c0_2 visibleState;

    public ScrollResetLambda(Z_2 scrollState, c0_2 visibleState, int kind) {
        this.kind = kind;
        this.scrollState = scrollState;
        this.visibleState = visibleState;
    }

    /**
     * Both kinds act alike. scrollState, which must be a g0_2, gets i(0.0F), then visibleState is
     * set to false.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0:
                ((g0_2) scrollState).i(0.0F);
                Boolean collapsed = false;
                visibleState.setValue(collapsed);
                return A_2.a;
            default:
                ((g0_2) scrollState).i(0.0F);
                Boolean hidden = false;
                visibleState.setValue(hidden);
                return A_2.a;
        }
    }
}
