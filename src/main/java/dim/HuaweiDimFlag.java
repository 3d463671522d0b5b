package dim;

/**
 * Approximate-location mode on Huawei devices: supported when the ROM offers it, approximate the
 * last reading of its permission, and recheck asks for that permission to be read again before
 * each use.
 */
public final class HuaweiDimFlag {
    public static volatile boolean supported;
    public static volatile boolean recheck = true;
    public static volatile boolean approximate;
}
