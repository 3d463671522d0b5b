// Stand-in for an internal of Play services Tasks under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The task implementation.
package N5;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

public abstract class m_2 extends Task<Object> {
    /** canceled */
    public boolean d;
    /** its listener queue */
    public C0.f_2 b;

    public abstract void i();

    public abstract void g(Exception exception);

    public abstract void h(Object result);

    public abstract void f(Executor executor, Object listener);

    public abstract void l();
}
