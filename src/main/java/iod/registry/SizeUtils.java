package iod.registry;

import java.io.File;

/** Sizes of what the engine keeps on disk. */
public final class SizeUtils {
    private SizeUtils() {
    }

    /** Bytes of the file, or of every file under the folder; 0 for null or a missing path. */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
