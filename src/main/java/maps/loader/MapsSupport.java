package maps.loader;

import android.util.Log;

/**
 * The engine's log facade. Each call goes to logger when the host has set one, else to
 * android.util.Log under the given tag.
 */
public abstract class MapsSupport {

    /** A sink for log lines: tag, message and extra text. */
    public interface LogSink {
        void log(String tag, String message, String extra);
    }

    public static volatile LogSink logger;

    public static void logInfo(String tag, String message) {
        if (logger != null) {
            logger.log(tag, message, "");
        } else {
            Log.i(tag, String.valueOf(message));
        }
    }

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

    public static void logWarningException(String tag, Throwable t) {
        logWarningCause(t, tag, "");
    }

    public static void logErrorException(String tag, Throwable t) {
        if (logger != null) {
            logger.log(tag, Log.getStackTraceString(t), "");
        } else {
            Log.e(tag, "", t);
        }
    }
}
