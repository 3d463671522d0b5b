// Stand-in for maps-compose's CameraPositionState (maps-compose is not on the class path), reached
// only by a library body of a merged class (its Saver); compile-only.
package mapstate;

import androidx.compose.runtime.MutableState;

public final class CameraState {
    /** The state behind CameraPositionState.position. */
    public MutableState positionState;
}
