package ui.compose.lambdas;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 passes index to the callback and kind 1 writes index into the state. Both return
 * Unit.INSTANCE.
 */
public final class ComposeActionLambda implements Function0 {

    public final Object target;
    public final int index;

    public ComposeActionLambda(final int index, final MutableState state) {
        this.kind = 1;
        this.index = index;
        this.target = state;
    }

    public ComposeActionLambda(final int index, final Function1 onResult) {
        this.kind = 0;
        this.target = onResult;
        this.index = index;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) target).invoke(index);
                return Unit.INSTANCE;
            }

            // Both constructors set kind to 0 or 1, so this branch is kind 1.
            default:
                ((MutableState) target).setValue(index);
                return Unit.INSTANCE;
        }
    }

    // Selects whether invoke() calls the callback or sets the state
    public final int kind;
}
