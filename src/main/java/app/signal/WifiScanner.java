package app.signal;

/**
 * The Wi-Fi scanner of the collection's router (TaskRunnable case 17): the id of the cell it was
 * last on, -1 while no cell is known.
 */
public abstract class WifiScanner {
    public long cellId = -1L;
}
