package app.log;

import maps.loader.MapsSupport;

/**
 * The engine's log facade under the name the task loop uses; each call passes on to
 * {@link MapsSupport}.
 */
public final class Logger {
    private Logger() {
    }

    public static void info(String tag, String message) {
        MapsSupport.logInfo(tag, message);
    }

    public static void warn(String tag, String message) {
        MapsSupport.logWarning(tag, message);
    }

    public static void verbose(String tag, String message) {
        MapsSupport.logVerbose(tag, message);
    }

    public static void error(String tag, Throwable error) {
        MapsSupport.logErrorException(tag, error);
    }

    public static void errorWithMessage(Throwable error, String tag, String message) {
        MapsSupport.logErrorCause(error, tag, message);
    }
}
