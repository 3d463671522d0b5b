/*
 * Placement block that a Compose layout runs with a PlacementScope. It positions the stored
 * placeable at the origin with zero z-index, using absolute placement for kind 0 and
 * layout-direction-aware placement for every other kind.
 */
package painter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;

public final class DrawScopeAction implements Function1 {
    public final int kind;

    public final Placeable drawScope;

    public DrawScopeAction(Placeable placeable, int kind) {

        this.kind = kind;
        this.drawScope = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        PlacementScope placementScope = (PlacementScope) obj;
        switch (kind) {

            case 0:

                placementScope.place(this.drawScope, 0, 0, 0f);

                return Unit.INSTANCE;

            // placeRelative mirrors the x position in right-to-left layouts, so x = 0 lands at the
            // start edge.
            default:

                placementScope.placeRelative(this.drawScope, 0, 0, 0f);

                return Unit.INSTANCE;

        }

    }
}
