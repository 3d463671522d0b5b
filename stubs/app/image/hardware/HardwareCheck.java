// Stand-in for Coil 3's HardwareBitmapService, which Coil 2 on the class path does not have; reached only by
// library bodies of merged classes; compile-only.
package app.image.hardware;

public interface HardwareCheck {
    boolean isAllowedFor(coil.size.Size size);

    boolean isAllowedNow();
}
