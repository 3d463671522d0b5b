package iod.registry;

/** The mode of the 3DMA model; the class itself is the lock its loader holds while it changes. */
public final class IodModelState {
    public static volatile int mode;

    private IodModelState() {
    }
}
