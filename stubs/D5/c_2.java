// Stand-in for an internal of Play services Tasks under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The continuation of continueWith.
package D5;

import com.google.android.gms.tasks.Task;

public interface c_2 {
    Object a(Task task) throws Exception;
}
