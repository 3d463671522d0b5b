package measurement;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The soft-RGM report sent to the host as "merge_soft_rgm": the last soft solution's raw record,
 * the entries merged into it and their count; valid is set once the record was filled.
 */
public class RgmReport implements Serializable {
    public ArrayList entries;
    public byte[] rtkData;
    public short count;
    public boolean valid;
}
