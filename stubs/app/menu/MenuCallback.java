// Stand-in for AppCompat's MenuPresenter.Callback under other names, reached only by library bodies
// of merged classes; compile-only.
package app.menu;

public interface MenuCallback {
    void onMenuClosed(AppMenu menu, boolean forced);

    boolean onMenuOpened(AppMenu menu);
}
