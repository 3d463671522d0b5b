// Stand-in for Coil 3's ImmutableHardwareBitmapService, which Coil 2 on the class path does not have; reached only by
// library bodies of merged classes; compile-only.
package app.image.hardware;

public final class FixedHardwareCheck implements HardwareCheck {
    private final boolean allowed;

    public FixedHardwareCheck(boolean allowed) {
        this.allowed = allowed;
    }

    @Override
    public boolean isAllowedFor(coil.size.Size size) {
        return allowed;
    }

    @Override
    public boolean isAllowedNow() {
        return allowed;
    }
}
