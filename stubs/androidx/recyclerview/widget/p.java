package androidx.recyclerview.widget;

// Stand-in for an internal of androidx.recyclerview (GapWorker.Task, under its obfuscated name; the
// library is not on the class path), reached only by library bodies of merged classes;
// compile-only.
public class p {
    /** immediate */
    public boolean a;
    /** viewVelocity */
    public int b;
    /** distanceToItem */
    public int c;
    /** view */
    public Object d;
}
