package C0;

// Stand-in for an internal of Compose foundation (SelectionLayout, under its merged obfuscated
// name; the merged build also gives this name to Play services Tasks' listener queue), reached
// only by library bodies of merged classes; compile-only.
public class f_2 {
    /** currentInfo */
    public Object d_3;
    /** previousSelection */
    public Object c;
    /** isStartHandle */
    public boolean b;

    /** crossStatus */
    public int i() {
        throw new UnsupportedOperationException();
    }

    /** adds a listener (the Tasks listener queue) */
    public void k(Object listener) {
        throw new UnsupportedOperationException();
    }
}
