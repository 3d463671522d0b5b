// Stand-in for the getter of Compose UI's internal enum MenuItemOption (actionmodecallback), which
// R8 unboxed to its ordinal + 1; reached only by a library body of a merged class.
package textmenu;

import androidx.compose.ui.platform.actionmodecallback.MenuItemOption;

public final class MenuOptions {
    private MenuOptions() {
    }

    /** The menu item id of the unboxed option (Copy 0, Paste 1, Cut 2, SelectAll 3). */
    public static int id(int option) {
        return MenuItemOption.values()[option - 1].getId();
    }
}
