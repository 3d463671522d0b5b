// Stand-in for an internal of androidx.core's ActivityRecreator under its merged obfuscated name,
// reached only by library bodies of merged classes; compile-only.
// The lifecycle callbacks that watch the recreated activity.
package s1;

import android.app.Application;

public abstract class f_2 implements Application.ActivityLifecycleCallbacks {
    /** the recreating token */
    public Object a;
}
