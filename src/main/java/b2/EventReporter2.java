package b2;

/** core.EventReporter2 under the names the network-location filter counts and records events by. */
public abstract class EventReporter2 extends core.EventReporter2 {
    public static void i(int id) {
        report(id);
    }

    public static void G(int id, byte[] data) {
        report(id, data);
    }

    public static void H(int id, byte[] data) {
        report(id, data);
    }
}
