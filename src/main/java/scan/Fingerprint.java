package scan;

import java.util.ArrayList;

import cells.CellInfo;

/**
 * What a network fix is computed from: the main (serving) cell, the cells seen, the Wi-Fi access
 * point joined and those scanned, plus why the last online attempt for it failed.
 */
public class Fingerprint implements Cloneable {
    public CellInfo mainCell;
    public ArrayList<CellInfo> cells = new ArrayList<>();
    public CellInfoHolder connectedWifi;
    public ArrayList<CellInfoHolder> wifiList = new ArrayList<>();
    public FailInfo failInfo = new FailInfo();

    /** Why a request failed: 2 cut, 3 blocked, 4 too soon, 7 no result, 8 no result of type 8. */
    public static class FailInfo {
        public int code;
        public String message = "";
    }

    /** A copy with its own lists and fail info, so a later scan can't change a request's input. */
    @Override
    public Fingerprint clone() {
        Fingerprint copy;
        try {
            copy = (Fingerprint) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        copy.cells = new ArrayList<>(cells);
        copy.wifiList = new ArrayList<>(wifiList);
        copy.failInfo = new FailInfo();
        copy.failInfo.code = failInfo.code;
        copy.failInfo.message = failInfo.message;
        return copy;
    }
}
