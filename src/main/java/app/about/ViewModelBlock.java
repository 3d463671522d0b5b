package app.about;

import kotlin.jvm.functions.Function1;

/**
 * Whatever kind holds, this creates a fresh MapState, lets block configure it, and returns that
 * same state.
 */
public final class ViewModelBlock implements functions.Action {
    public final int kind;
    public final Function1 block;

    public ViewModelBlock(int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        Function1 block = this.block;
        int kind = this.kind;
        switch (kind) {
            default: {
                saver.StateSaver stateSaver = mapstate.MapState.SAVER;
                mapstate.MapState state = mapstate.MapStateFactory.create();
                block.invoke(state);
                return state;
            }
        }
    }
}
