// Stand-in for an obfuscated holder of the engine's positioning (PDR) core, which is native and not
// part of the app; only the core's setting tasks (DispatchTask 10 and 11) reach it. Compile-only.
package o3;

public final class e_2 {
    public static Holder l;

    public static class Holder {
        /** the sensor sink */
        public com.amap.api.col._3sl.p g;
    }
}
