package form;

import app.ui.compare.ItemComparator;

import java.util.Collections;
import java.util.List;

/** The Wi-Fi scan collector's list helper, under the name its listener calls it by. */
public final class FormComposables {
    private FormComposables() {
    }

    /** Orders a scan's access points (scan.CellInfoHolder) strongest first. */
    public static void normalize(List scanResults) {
        Collections.sort(scanResults, new ItemComparator(8));
    }
}
