package track;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cells seen at one moment, for a collection upload: the current cells, the cells seen
 * before (history, oldest first), an id and the track's type.
 */
public final class TrackSnapshot {
    public final CopyOnWriteArrayList cells = new CopyOnWriteArrayList();
    public final List history = new ArrayList();
    public String id = "";
    public byte type;
}
