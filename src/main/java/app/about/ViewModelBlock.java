/*
 * A Function0 factory that returns a new map camera state each time it is invoked, so it can be
 * passed where a state initializer is expected. The configuring block runs once per call on that
 * new state before it is handed back.
 */
package app.about;

import androidx.compose.runtime.saveable.Saver;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.maps.android.compose.CameraPositionState;

import kotlin.jvm.functions.Function1;

/**
 * Whatever kind holds, this creates a fresh CameraPositionState, lets block configure it, and returns that
 * same state.
 */
public final class ViewModelBlock implements kotlin.jvm.functions.Function0 {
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
                Saver<CameraPositionState, CameraPosition> stateSaver = CameraPositionState.Companion.getSaver();
                CameraPositionState state = new CameraPositionState();
                // Whatever block returns is discarded; only the side effects it has on state reach
                // the caller.
                block.invoke(state);
                return state;
            }
        }
    }
}
