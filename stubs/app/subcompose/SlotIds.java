// Stand-in for an internal of Jetpack Compose (SubcomposeSlotReusePolicy.SlotIdsSet), reached only by library bodies of merged
// classes; compile-only.
package app.subcompose;

import java.util.Collection;

public final class SlotIds {
    public Collection<Object> ids;
}
