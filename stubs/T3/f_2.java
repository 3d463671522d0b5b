// Stand-in for an obfuscated holder of the engine's positioning (PDR) core, which is native and not
// part of the app; only the core's setting tasks (DispatchTask 10 and 11) reach it. Compile-only.
package T3;

public class f_2 {
    public Core h;

    public static class Core {
        public Engine e;
    }

    public static class Engine {
        /** its settings, null until made */
        public r3.g_2 h;
    }
}
