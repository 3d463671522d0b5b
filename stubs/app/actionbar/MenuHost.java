// Stand-in for AppCompat's ToolbarActionBar (its private window callback and menu), reached only by
// library bodies of merged classes; compile-only.
package app.actionbar;

import android.view.Menu;
import android.view.Window;

public class MenuHost {
    public Window.Callback windowCallback;

    public Menu getMenu() {
        throw new UnsupportedOperationException();
    }
}
