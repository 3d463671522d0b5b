package L2;

/** The engine's build flag, as the host sets it; 0 for a release build. */
public abstract class a_2 {
    public static volatile int e;
}
