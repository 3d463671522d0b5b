// Stand-in for an internal of Play services Tasks under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The completion callback.
package N5;

import com.google.android.gms.tasks.Task;

public interface c_2 {
    void onComplete(Task task);
}
