package painter;

import base.UnitValue;

import kotlin.jvm.functions.Function1;

import layout.Placeable;
import layout.PlacementScope;

/**
 * Placement block that puts its Placeable at offset (0, 0). Kind 0 uses place, and any other kind
 * uses placeRelative. The field named drawScope holds the Placeable.
 */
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

                PlacementScope.place(placementScope, this.drawScope, 0, 0);

                return UnitValue.INSTANCE;

            default:

                PlacementScope.placeRelative(placementScope, this.drawScope, 0, 0);

                return UnitValue.INSTANCE;

        }

    }
}
