// Stand-in for Coil 3's LimitedFileDescriptorHardwareBitmapService, which Coil 2 on the class path does not have; reached only by
// library bodies of merged classes; compile-only.
package app.image.hardware;

public final class LimitedHardwareCheck implements HardwareCheck {
    @Override
    public boolean isAllowedFor(coil.size.Size size) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isAllowedNow() {
        throw new UnsupportedOperationException();
    }
}
