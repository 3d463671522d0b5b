package prefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stored engine preferences that the cloud config writes: peak-time ranges such as "7-9,17-19"
 * (hours, end exclusive) and random delays in seconds.
 */
public final class Prefs {
    private static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    private Prefs() {
    }

    public static void put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    /** The [start, end) hour pairs stored under key, or null when none are. */
    public static int[][] peakTimes(String key) {
        String value = values.get(key);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        List<int[]> ranges = new ArrayList<>();
        for (String part : value.split(",")) {
            String[] bounds = part.trim().split("-");
            if (bounds.length == 2) {
                try {
                    ranges.add(new int[] {Integer.parseInt(bounds[0].trim()), Integer.parseInt(bounds[1].trim())});
                } catch (NumberFormatException e) {
                    // A malformed range is skipped.
                }
            }
        }
        return ranges.isEmpty() ? null : ranges.toArray(new int[0][]);
    }

    public static int randomTime(String key) {
        String value = values.get(key);
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether timeMillis falls in one of rule's [start, end) hour ranges. */
    public static boolean inPeak(long timeMillis, int[][] rule) {
        if (rule == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        for (int[] range : rule) {
            if (range != null && range.length >= 2 && hour >= range[0] && hour < range[1]) {
                return true;
            }
        }
        return false;
    }
}
