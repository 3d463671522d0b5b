/*
 * Orders items of several unrelated kinds, one kind per variant fixed at construction, without any
 * shared state. Each case casts both arguments to its expected type and compares one or more
 * fields. Where a case passes obj2 first, it sorts in descending order, for example strongest
 * rssi, newest timestamp or highest priority first. Where it passes obj first, it sorts in
 * ascending order, for example smaller age, top or index first.
 */
package app.ui.compare;

import android.view.View;

import androidx.recyclerview.widget.p;

import cell.CellInfoBase;

import scan.CellInfoHolder;

import common.ItemWrapper;

import entries.PriorityEntry;

import keys.ItemKey;

import layout.LayoutRow;

import ranking.CellRanking;

import beacon.SortableItem;

import updater.ComposeNodeUpdater;

import app.callbacks.ViewCompatStore;

import androidx.core.view.ViewCompat;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.WeakHashMap;

/** Comparator whose {@code variant} selects the kind of items it orders and the order used. */
public final class ItemComparator implements Comparator {

    /**
     * Values 0 to 22 select their own case; any other value orders PriorityEntry by descending
     * priority.
     */
    public final int variant;

    public ItemComparator(int i) {
        this.variant = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Kotlin's compareValues treats null as smaller, so entries with a null key sort
                // first.
                return ComparisonsKt.compareValues(((EntryLocationEffect) obj).key, ((EntryLocationEffect) obj2).key);
            case 1:
                // Descending rssi: with -60 and -80 the result is -80 - (-60) = -20, so the -60
                // entry comes first.
                return ((CellInfoHolder) obj2).rssi - ((CellInfoHolder) obj).rssi;
            case 2:
                CellInfoBase cellInfoBase = (CellInfoBase) obj;
                // Ascending by age, so the smallest age comes first.
                long age1 = cellInfoBase.age();
                CellInfoBase cellInfoBase2 = (CellInfoBase) obj2;
                long age2 = cellInfoBase2.age();
                return Long.compare(age1, age2);
            case 3:
                // The arguments are reversed, so values sort in descending order and null values
                // sort last.
                return ComparisonsKt.compareValues((Integer) ((ItemWrapper) obj2).value, (Integer) ((ItemWrapper) obj).value);
            case 4:
                // Ascending order; a null element fails when unboxed.
                return Integer.compare(((Integer) obj).intValue(), ((Integer) obj2).intValue());
            case 5:
                return Long.compare(((SortableItem) obj2).timestamp, ((SortableItem) obj).timestamp);
            case 6:
                return Integer.compare(((SortableItem) obj2).rssi, ((SortableItem) obj).rssi);
            case 7:
                return Long.compare(((CellInfoHolder) obj2).timestamp, ((CellInfoHolder) obj).timestamp);
            case 8:
                return Integer.compare(((CellInfoHolder) obj2).rssi, ((CellInfoHolder) obj).rssi);
            case 9:
                return Integer.compare(((CellInfoHolder) obj2).rssi, ((CellInfoHolder) obj).rssi);
            case 10:
                return Integer.compare(((SortableItem) obj2).rssi, ((SortableItem) obj).rssi);
            case 11:
                return Long.compare(((SortableItem) obj2).timestamp, ((SortableItem) obj).timestamp);
            case 12:
                return Integer.compare(((CellInfoHolder) obj2).rssi, ((CellInfoHolder) obj).rssi);
            case 13:
                p first = (p) obj;
                p second = (p) obj2;
                // Stays 1 when only first has a null d, or when the flags differ and first's flag
                // is false, which places first after second.
                int result = 1;
                // Entries with a non-null view come first, then entries with the flag set,
                // then by descending b and ascending c.
                if ((first.d == null) != (second.d == null)) {
                    if (first.d != null) {
                        return -1;
                    }
                } else if (first.a == second.a) {
                    // If first.b is 5 and second.b is 3, delta is -2 and first comes first; with
                    // equal b, smaller c wins, and the result is 0 only if c also ties.
                    int delta = second.b - first.b;
                    if (delta == 0) {
                        int distance = first.c - second.c;
                        return distance != 0 ? distance : delta;
                    }
                    result = delta;
                } else if (first.a) {
                    return -1;
                }
                return result;
            case 14:
                CellInfoBase cellInfoBase3 = (CellInfoBase) obj;
                long age3 = cellInfoBase3.age();
                CellInfoBase cellInfoBase4 = (CellInfoBase) obj2;
                long age4 = cellInfoBase4.age();
                return Long.compare(age3, age4);
            case 15:
                Comparable comparable = (Comparable) obj;
                Comparable comparable2 = (Comparable) obj2;
                return comparable.compareTo(comparable2);
            case 16:
                return Integer.compare(((CellInfoHolder) obj2).rssi, ((CellInfoHolder) obj).rssi);
            case 17:
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 18:
                return ((LayoutRow) obj).index - ((LayoutRow) obj2).index;
            case 19:
                CellInfoBase cellInfoBase5 = (CellInfoBase) obj;
                CellInfoBase cellInfoBase6 = (CellInfoBase) obj2;
                // Newest timestamp first; a tie is decided by descending asu and then by
                // descending CellRanking.score. For example, asu 20 beats asu 99 because 99 counts
                // as -999.
                int comparison = Long.compare(cellInfoBase6.timestamp, cellInfoBase5.timestamp);
                if (comparison == 0) {
                    // A level of 99 is ordered after every other level.
                    int level = cellInfoBase6.asu;
                    if (level == 99) {
                        level = -999;
                    }
                    int otherLevel = cellInfoBase5.asu;
                    if (otherLevel == 99) {
                        otherLevel = -999;
                    }
                    comparison = Integer.compare(level, otherLevel);
                }
                return comparison == 0 ? Integer.compare(CellRanking.score(cellInfoBase6), CellRanking.score(cellInfoBase5)) : comparison;
            case 20:
                return ComparisonsKt.compareValues(((ItemKey) obj2).key(), ((ItemKey) obj).key());
            case 21:
                // This case never returns a result: after reject runs on obj2, throw null raises a
                // NullPointerException.
                ComposeNodeUpdater.reject(obj2);
                throw null;
            case 22:
                WeakHashMap weakHashMap = ViewCompatStore.viewMap;
                // Highest Z first; equal values, and any pair involving NaN, compare as 0.
                float z = ViewCompat.getZ((View) obj);
                float z2 = ViewCompat.getZ((View) obj2);
                if (z > z2) {
                    return -1;
                } else if (z < z2) {
                    return 1;
                }
                return 0;
            default:
                // Descending priority, so the highest priority comes first.
                return Integer.compare(((PriorityEntry) obj2).priority, ((PriorityEntry) obj).priority);
        }
    }
}
