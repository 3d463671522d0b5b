// Stand-in for an internal of Play services Tasks under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The listener a task keeps for one continuation or callback.
package N5;

import java.util.concurrent.Executor;

public class j implements d_2 {
    /** the continuation, or the lock of a callback */
    public Object c;
    /** the dependent task, or the callback */
    public Object d;

    public j(Executor executor, Object listener) {
    }

    @Override
    public void d(Exception exception) {
        throw new UnsupportedOperationException();
    }
}
