// Placeholder for iod/registry/StringUtils (another engine group's folder, not yet in the build):
// only the members devicehelper/SystemServices and SensorProvider call; the lead replaces it with the real one.
package iod.registry;

public abstract class StringUtils {
    public static long macToLong(String mac) {
        return 0L;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
