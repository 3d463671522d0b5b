/*
 * Gives a Kotlin no-argument callback that pops the top entry off a NavController's back stack;
 * the Boolean from popBackStack is discarded, so invoke returns Unit even when nothing was popped.
 */
package app.home;

import androidx.navigation.NavController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Every kind does the same thing: one popBackStack on navigator, then it returns Unit.
 */
public final class FlushAction implements Function0 {
    public final int kind;
    public final NavController navigator;

    public FlushAction(NavController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            default:
                // Any kind other than 0, 1 or 2 lands here, with the same effect.
                this.navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
