// Stand-in for AppCompat's ToolbarActionBar seen from its menu presenter callback (its decor toolbar
// and the toolbar's menu view, presenter and overflow popup, private members under merged names),
// reached only by library bodies of merged classes; compile-only.
package app.appbar;

import app.actionbar.MenuHost;

public class ToolbarMenuHost extends MenuHost {
    /** ToolbarWidgetWrapper */
    public Wrapper decorToolbar;

    public static class Wrapper {
        /** its toolbar */
        public Bar a;
    }

    public static class Bar {
        /** the toolbar's ActionMenuView */
        public MenuView a;
    }

    public static class MenuView {
        /** ActionMenuPresenter */
        public Presenter t;
    }

    public static class Presenter {
        /** the overflow popup */
        public Popup t;

        /** hides the overflow menu */
        public boolean g() {
        throw new UnsupportedOperationException();
        }
    }

    public static class Popup {
        /** the shown popup */
        public android.widget.ListPopupWindow window;

        public boolean isShowing() {
        throw new UnsupportedOperationException();
        }
    }
}
