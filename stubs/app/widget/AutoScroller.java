// Stand-in for androidx.core's ListViewAutoScrollHelper (AutoScrollHelper's private state), reached
// only by library bodies of merged classes; compile-only.
package app.widget;

import android.view.View;
import android.widget.ListView;

public abstract class AutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public ScrollRamp ramp;
    public View target;
    public ListView listTarget;

    public abstract boolean shouldAnimate();
}
