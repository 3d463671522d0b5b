package app.core;

/** core.EventReporter2 under the name and the methods the GNSS controller reports by. */
public abstract class EventReporter2 extends core.EventReporter2 {
    public static void recordEvent(int id) {
        report(id);
    }

    public static void recordPayload(int id, byte[] data) {
        report(id, data);
    }

    public static void recordBytes(int id, byte[] data) {
        report(id, data);
    }
}
