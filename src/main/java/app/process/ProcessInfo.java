package app.process;

import trace.Tracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The network-location client's trace of this process: the events it marks (as codes such as
 * "ncr", a request) since the trace was last cleared; each is also stamped on the shared tracer.
 */
public final class ProcessInfo {
    public static final ProcessInfo instance = new ProcessInfo();
    public static final ProcessInfo INSTANCE = instance;
    /** The codes marked since the last clear; the oldest go past 100. */
    public final List<String> entries = Collections.synchronizedList(new ArrayList<String>());
    /** Set once the trace has been cleared for the client's requests. */
    public volatile boolean ready;

    public void recordEvent(String code) {
        synchronized (entries) {
            if (entries.size() >= 100) {
                entries.remove(0);
            }
            entries.add(code);
        }
        Tracer.shared.mark(code);
    }

    /** recordEvent under the name the location tasks call. */
    public void mark(String code) {
        recordEvent(code);
    }
}
