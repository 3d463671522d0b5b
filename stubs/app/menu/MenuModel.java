// Stand-in for AppCompat's MenuBuilder (stop/startDispatchingItemsChanged under other names),
// reached only by library bodies of merged classes; compile-only.
package app.menu;

public interface MenuModel extends AppMenu {
    void pauseUpdates();

    void resumeUpdates();
}
