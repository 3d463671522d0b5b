package A0;

import maps.loader.MapsSupport;

/**
 * The engine's log facade under the name the 3DMA detector's task uses; each call passes on to
 * {@link MapsSupport}.
 */
public final class d_2 {
    private d_2() {
    }

    /** A debug line. */
    public static void j(String tag, String message) {
        MapsSupport.logDebug(tag, message);
    }

    /** A failure with its stack trace. */
    public static void n(String tag, Throwable error) {
        MapsSupport.logErrorException(tag, error);
    }
}
