package app.logging;

import maps.loader.MapsSupport;

/** The engine's log under the name the providers use. */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        MapsSupport.logWarning(tag, message);
    }
}
