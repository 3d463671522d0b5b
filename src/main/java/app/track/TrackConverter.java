/*
 * Turns the cells in a WifiScanState into a list of built messages, one per cell, by filling a
 * builder from rf.q() for each. Each cell's age in whole seconds comes from
 * SystemClock.elapsedRealtime minus its timestamp. GSM, WCDMA, LTE and NR cells go through
 * fillPoint, whose parameter names are positional slots: mcc and mnc go in the first two, the cell
 * id and area code next, then signal, age, a third id, the channel number and extra. CDMA cells
 * instead fill a second builder from qf.q(), whose result is passed to builder.a.
 */
package app.track;

import app.ui.compare.ItemComparator;

import android.os.SystemClock;

import com.amap.api.col._3sl.qf;
import com.amap.api.col._3sl.rf;

import java.util.ArrayList;

import scan.WifiScanState;
import cell.CellInfoBase;
import cell.CdmaCellInfo;
import cell.GsmCellInfo;
import cell.LteCellInfo;
import cell.NrCellInfo;
import cell.WcdmaCellInfo;

/**
 * Converts tracked cell info into protobuf messages.
 */
public abstract class TrackConverter {
    public static final ItemComparator CODE_9 = new ItemComparator(9);
    public static final ItemComparator CODE_10 = new ItemComparator(10);
    public static final ItemComparator CODE_11 = new ItemComparator(11);

    /**
     * Fills a cell protobuf builder. Integer.MAX_VALUE values are written as 65535.
     */
    public static void fillPoint(rf.a_2 builder, int lat, int lng, long timestamp, int accuracy,
                                   int altitude, int bearing, int speed, int wifiApCount, int extra) {
        // Only the lat, lng and accuracy slots swap Integer.MAX_VALUE for 65535; altitude goes
        // through clampToByte and wifiApCount is clamped to 0..65535, e.g. -1 gives 0 and 70000
        // gives 65535, while bearing, speed and extra pass unchanged.
        builder.e(lat == Integer.MAX_VALUE ? 65535 : lat);
        builder.f(lng == Integer.MAX_VALUE ? 65535 : lng);
        builder.a(timestamp);
        builder.d(accuracy == Integer.MAX_VALUE ? 65535 : accuracy);
        builder.h(clampToByte(altitude, 99));
        builder.b(bearing);
        builder.i(speed);
        builder.g((int) Math.min(0xFFFFL, Math.max(0, wifiApCount)));
        builder.a(extra);
    }

    /** fillPoint for an NR cell, whose id is a long; the fourth slot's field holds 32 bits. */
    public static void fillPoint(rf.a_2 builder, int lat, int lng, long timestamp, long accuracy,
                                 int altitude, int bearing, int speed, int wifiApCount, int extra) {
        // The cast keeps the low 32 bits, so 0x100000005L arrives as 5.
        fillPoint(builder, lat, lng, timestamp, (int) accuracy, altitude, bearing, speed, wifiApCount, extra);
    }

    /**
     * Returns the value if it fits in a signed byte (-128..127), otherwise the fallback.
     */
    public static int clampToByte(int value, int fallback) {
        // For example -85 is kept and 200 becomes the fallback; callers here pass 99.
        return (value <= 127 && value >= -128) ? value : fallback;
    }

    /** convertTracks for a request's snapshot, which is a WifiScanState. */
    public static ArrayList convertTracks(scan.NetworkSnapshot state) {
        return convertTracks((WifiScanState) state);
    }

    /**
     * Converts all tracked cells to a list of protobuf messages.
     */
    public static ArrayList convertTracks(WifiScanState state) {
        ArrayList points = new ArrayList();

        // A null or empty cell list gives a new empty list without reading the clock.
        if (state.cells == null || state.cells.isEmpty()) {
            return points;
        }

        long elapsedRealtime = SystemClock.elapsedRealtime();

        for (CellInfoBase cell : (ArrayList<CellInfoBase>) state.cells) {
            rf.a_2 builder = rf.q();
            // Age in whole seconds, truncated: elapsedRealtime 125400 ms and timestamp 120000 ms
            // give 5.
            int psc = (int) ((elapsedRealtime - cell.timestamp) / 1000L);
            builder.b(psc);

            // A cell of none of these types still yields a message holding only the age.
            if (cell instanceof GsmCellInfo) {
                GsmCellInfo gsm = (GsmCellInfo) cell;
                fillPoint(builder, CellInfoBase.normalize(gsm.mcc), CellInfoBase.normalize(gsm.mnc),
                        gsm.cid, gsm.lac, gsm.signal, psc, gsm.bsic, gsm.arfcn, gsm.extra);

            } else if (cell instanceof CdmaCellInfo) {
                CdmaCellInfo cdma = (CdmaCellInfo) cell;
                builder.e(CellInfoBase.normalize(cdma.mcc));
                int alt = clampToByte(cdma.signal, 99);
                builder.h(alt);
                builder.b(psc);
                qf.a_2 cdmaBuilder = qf.q();
                cdmaBuilder.e(cdma.systemId);
                cdmaBuilder.d(cdma.networkId);
                cdmaBuilder.a(cdma.baseStationId);
                cdmaBuilder.b(cdma.longitude);
                cdmaBuilder.c(cdma.latitude);
                builder.a(cdmaBuilder.g());

            } else if (cell instanceof WcdmaCellInfo) {
                WcdmaCellInfo wcdma = (WcdmaCellInfo) cell;
                fillPoint(builder, CellInfoBase.normalize(wcdma.mcc), CellInfoBase.normalize(wcdma.mnc),
                        wcdma.cid, wcdma.lac, wcdma.signal, psc, 0, wcdma.uarfcn, wcdma.extra);

            } else if (cell instanceof LteCellInfo) {
                LteCellInfo lte = (LteCellInfo) cell;
                fillPoint(builder, CellInfoBase.normalize(lte.mcc), CellInfoBase.normalize(lte.mnc),
                        lte.ci, lte.tac, lte.signal, psc, lte.pci, lte.earfcn, lte.extra);

            } else if (cell instanceof NrCellInfo) {
                NrCellInfo nr = (NrCellInfo) cell;
                // NR passes Integer.MAX_VALUE in the speed slot, which fillPoint does not replace.
                fillPoint(builder, CellInfoBase.normalize(nr.mcc), CellInfoBase.normalize(nr.mnc),
                        nr.nci, nr.tac, nr.signal, psc, Integer.MAX_VALUE, nr.nrarfcn, nr.extra);
            }

            points.add(builder.g());
        }

        return points;
    }
}
