// Stand-in for an obfuscated holder of the engine's positioning (PDR) core, which is native and not
// part of the app; only the core's setting tasks (DispatchTask 10 and 11) reach it. Compile-only.
package r3;

public class g_2 {
    /** the listener the core reports to */
    public com.amap.api.col._3sl.o_2 z;
}
