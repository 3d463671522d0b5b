// Stand-in for an internal of a library the build had merged in (an obfuscated library class), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package q8;

public class u_2 {
    public Object b = null;
    public Object c = null;
}
