// Stand-in for an internal of Jetpack Compose (SubcomposeSlotReusePolicy), reached only by library bodies of merged
// classes; compile-only.
package app.subcompose;

public interface SlotReusePolicy {
    void retainSlots(SlotIds slotIds);

    boolean areCompatible(Object slotId, Object reusableSlotId);
}
