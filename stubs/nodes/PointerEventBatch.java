package nodes;

// Stand-in for Compose ui's internal input.pointer.InternalPointerEvent, reached only by library
// bodies of merged classes; compile-only.
public class PointerEventBatch {
    public Object changes;
}
