package scatter;

// Stand-in for Compose ui's LongSparseArray of PointerInputChange, reached only by library bodies
// of merged classes; compile-only.
public class PointerChanges {
}
