package app.lists;

import java.util.List;

/** List helpers of the engine's GNSS features. */
public final class ComposeNodeUpdater {

    private ComposeNodeUpdater() {
    }

    /** The element n places from the end: 1 gives the last one. */
    public static Object getFromEnd(List list, int n) {
        return list.get(list.size() - n);
    }
}
