package notify;

import core.EventReporter2;

/** The statistics tunnel (EventReporter2) under the name the Wi-Fi scan delivery flushes it by. */
public abstract class LocationNotifier extends EventReporter2 {
    /** Sends what is queued now, once the engine has an uploader. */
    public static void flush() {
        Uploader uploader = instance;
        if (uploader != null) {
            uploader.flush();
        }
    }
}
