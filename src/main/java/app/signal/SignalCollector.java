package app.signal;

import app.ime.TaggedHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A signal collector's cell side (SensorCallback's other kinds feed it): the cells of the last
 * cell scan, when it came, and the modem's last signal strengths; collect() is one collection
 * round (TaskRunnable case 16 runs it). From SDK 29 each cell scan puts timeoutTask back to 15 s
 * later on holder.
 */
public class SignalCollector {
    public final SignalSnapshot snapshot = new SignalSnapshot();
    /** While paused, scans are still kept but not published. */
    public volatile boolean paused;
    public volatile List cells = new ArrayList();
    /** When the last cell scan came, in elapsed-realtime millis. */
    public volatile long lastTime;
    public TaggedHolder holder;
    public Runnable timeoutTask;

    /**
     * The last cells, the GSM and CDMA ones without a reading of their own taking the snapshot's
     * signal, as the NL context does for its serving cell.
     */
    public List collect() {
        List result = new ArrayList(cells);
        for (Object item : result) {
            cell.CellInfoBase cell = (cell.CellInfoBase) item;
            if (cell.locked) {
                continue;
            }
            if (cell instanceof cell.GsmCellInfo && snapshot.gsm != 99) {
                cell.signal = snapshot.gsm;
            } else if (cell instanceof cell.CdmaCellInfo && snapshot.cdma != 99) {
                cell.signal = snapshot.cdma;
            }
        }
        return result;
    }
}
