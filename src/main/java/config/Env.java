package config;

/**
 * How the host runs the location engine: its product mode (8 is the test build that keeps request
 * counters, 2 and 7 honour the peak-hour rules), whether local sources (cache, offline engine) are
 * switched off, and the distribution channel.
 */
public final class Env {
    public static volatile int mode;
    public static volatile boolean disableLocal;
    public static volatile String channel = "";

    private Env() {
    }
}
