// Stand-in for Coil 3's the hardware-bitmap kill switch, which Coil 2 on the class path does not have; reached only by
// library bodies of merged classes; compile-only.
package app.image.hardware;

public final class HardwareFlags {
    public static boolean forceDisabled;

    private HardwareFlags() {
    }
}
