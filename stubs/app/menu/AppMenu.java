// Stand-in for AppCompat's MenuBuilder as its presenter callbacks see it, reached only by library
// bodies of merged classes; compile-only.
package app.menu;

import android.view.Menu;

public interface AppMenu extends Menu {
}
