package app.callbacks;

import java.util.WeakHashMap;

// Stand-in for an internal of androidx.core (ViewCompat's private static WeakHashMap, which merged
// library bodies read at class initialisation); compile-only.
public final class ViewCompatStore {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatStore() {
    }
}
