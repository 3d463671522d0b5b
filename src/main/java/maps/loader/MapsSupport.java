package maps.loader;

import android.util.Log;

/**
 * The location engine's log facade: every engine module logs through these statics under its own
 * tag. Messages go to the platform log; logging never throws into the caller.
 */
public final class MapsSupport {
    private MapsSupport() {
    }
    public static void logInfo(String tag, String message) {
        try {
            Log.i(tag, String.valueOf(message));
        } catch (Throwable ignored) {
        }
    }
    public static void logDebug(String tag, String message) {
        try {
            Log.d(tag, String.valueOf(message));
        } catch (Throwable ignored) {
        }
    }
    public static void logVerbose(String tag, String message) {
        try {
            Log.v(tag, String.valueOf(message));
        } catch (Throwable ignored) {
        }
    }
    /**
     * Logs a failure with its stack trace; used where the caller has nothing to add.
     */
    public static void logErrorException(String tag, Throwable error) {
        try {
            Log.e(tag, "", error);
        } catch (Throwable ignored) {
        }
    }
    /**
     * Logs a failure together with the input or state that caused it.
     */
    public static void logErrorCause(Throwable error, String tag, String message) {
        try {
            Log.e(tag, String.valueOf(message), error);
        } catch (Throwable ignored) {
        }
    }
    /** A sink for log lines: tag, message and extra text. */
    public interface LogSink {
        void log(String tag, String message, String extra);
    }
    public static volatile LogSink logger;
    public static void logError(String tag, String message) {
        if (logger != null) {
            logger.log(tag, message, "");
        } else {
            Log.e(tag, String.valueOf(message));
        }
    }
    /** Logs the throwable with its stack trace; extra is appended to the message. */
    public static void logWarningCause(Throwable t, String tag, String extra) {
        if (logger != null) {
            logger.log(tag, Log.getStackTraceString(t), extra);
        } else {
            Log.w(tag, extra, t);
        }
    }
    public static void logWarning(String tag, String message) {
        if (logger != null) {
            logger.log(tag, message, "");
        } else {
            Log.w(tag, String.valueOf(message));
        }
    }
    /** The throwable's stack trace as text, for a log line. */
    public static String stackTraceToString(Throwable t) {
        return Log.getStackTraceString(t);
    }
    public static void logWarningException(String tag, Throwable t) {
        logWarningCause(t, tag, "");
    }

    /** The fence classifier's decision tree, its label and the highest feature index it reads. */
    public static volatile app.tasks.AlgoModel fontRequest;
    public static volatile String label;
    public static volatile int maxValue;

    /** Makes the downloaded tree the classifier; 1 when it is whole, 0 (and no change) when not. */
    public static int setupRenderData(String name, int[] left, int[] right, double[] thresholds,
                                      int[] features, int[] classes) {
        int nodes = left == null ? 0 : left.length;
        if (nodes == 0 || right == null || thresholds == null || features == null || classes == null
                || right.length != nodes || thresholds.length != nodes || features.length != nodes
                || classes.length != nodes) {
            return 0;
        }
        int highest = 0;
        for (int i = 0; i < nodes; i++) {
            highest = Math.max(highest, features[i]);
        }
        maxValue = highest;
        label = name;
        fontRequest = new app.tasks.AlgoModel(left, right, thresholds, features, classes);
        return 1;
    }
}
