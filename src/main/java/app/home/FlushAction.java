package app.home;

import navigation.Navigator;

import common.UnitValue;

import functions.Action;

/**
 * Every kind does the same thing: one popBackStack on flusher, then it returns Unit.
 */
public final class FlushAction implements Action {
    public final int kind;
    public final Navigator flusher;

    public FlushAction(Navigator navigator, int i) {
        this.kind = i;
        this.flusher = navigator;
    }

    @Override // functions.Action
    public final Object invoke() {
        // Any kind, including values outside 0 to 2, pops the back stack exactly once.
        switch (kind) {
            case 0:
                this.flusher.popBackStack();
                return UnitValue.INSTANCE;
            case 1:
                this.flusher.popBackStack();
                return UnitValue.INSTANCE;
            case 2:
                this.flusher.popBackStack();
                return UnitValue.INSTANCE;
            default:
                this.flusher.popBackStack();
                return UnitValue.INSTANCE;
        }
    }
}
