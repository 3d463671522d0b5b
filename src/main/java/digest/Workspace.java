package digest;

/**
 * A working area handed along a pipeline: payload is the main object (a buffer or a digest) and
 * aux a helper that works on it.
 */
public class Workspace {
    public final int kind;
    public Object payload;
    public Object aux;

    public Workspace(int kind, boolean unused) {
        this.kind = kind;
    }
}
